package com.MitaZa.Common.CustomService;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;

import com.MitaZa.Common.config.AppConfig;
import com.MitaZa.Common.config.StringResources;
import com.MitaZa.Common.crypto.CryptoType;
import com.MitaZa.Common.crypto.CryptoWrapper;
import com.MitaZa.Common.location.InfrequentLocationTracker;
import com.MitaZa.Common.notification.NotifyScheduler;
import com.MitaZa.Common.notification.ScanValueProvider;
import com.MitaZa.Common.webservice.FileBackedService;

/**
 * Background service: polls for notifications with a NotifyScheduler and, when location is
 * enabled, uploads infrequent position fixes through the session. The subclass calls initSession
 * from its constructor; the pollers start in onCreate, once the service has a Context.
 */
public class CustomServiceBase extends Service {

	private int requestCode;
	private Boolean locationEnabled;
	private AppConfig config;
	private StringResources resourceIds;
	private CryptoWrapper cipher;

	FileBackedService session;
	private ScanValueProvider provider;
	private Class<?> target;

	NotifyScheduler notifier;
	private InfrequentLocationTracker tracker;

	/**
	 * The cipher is built here, as in CustomActivityBase, so the subclass constructor can use it.
	 */
	public CustomServiceBase(int requestCode, Boolean locationEnabled, AppConfig config, StringResources resourceIds, Boolean isInDebugMode) {
		super();
		this.requestCode = requestCode;
		this.locationEnabled = locationEnabled;
		this.config = config;
		this.resourceIds = resourceIds;
		cipher = new CryptoWrapper(config.getAccessKey(), CryptoType.AES128, isInDebugMode);
	}

	/**
	 * target is the activity that a notification tap opens.
	 */
	protected final void initSession(FileBackedService session, ScanValueProvider provider, Class<?> target) {
		this.session = session;
		this.provider = provider;
		this.target = target;
	}

	public final CryptoWrapper getCipher() {
		return cipher;
	}

	public final StringResources getResourceIds() {
		return resourceIds;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		try {
			// The language id sent with each poll is read from the resources once here.
			resourceIds.loadResourceName(this);

			// Needs the Context and the files directory, so it is built here rather than in the
			// constructor. initSession must have run first to supply target and provider.
			notifier = new NotifyScheduler(getExternalFilesDir(null), target, this, cipher, requestCode, provider, config, resourceIds);
			// Location callbacks arrive on the main looper. LocationUploader moves each upload off
			// it.
			tracker = new InfrequentLocationTracker(Looper.getMainLooper(), this, locationEnabled, new LocationUploader(this), resourceIds);
		} catch (Exception e) {
			// A failure leaves notifier or tracker null. onDestroy therefore wraps each one in its
			// own try.
			e.printStackTrace();
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Only started, never bound.
		return null;
	}

	@Override
	public void onDestroy() {
		// Separate try blocks, so a failure stopping the notifier still lets the tracker stop.
		try {
			notifier.stopTimer();
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			tracker.stopUpdates();
			tracker.cancelTimer();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Called last, after both timers are stopped.
		super.onDestroy();
	}
}
