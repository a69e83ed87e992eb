package com.MitaZa.Common.notification;

import android.content.Context;

import com.MitaZa.Common.crypto.CryptoWrapper;
import com.MitaZa.Common.config.AppConfig;
import com.MitaZa.Common.config.StringResources;

import java.io.File;

/**
 * Polls every 50 s after a 50 s delay. The two last values are passed to each load, and both start
 * at -1.
 */
public final class PeriodicNotifier extends NotificationScheduler {

	private int lastValueA = -1;
	private int lastValueB = -1;

	public PeriodicNotifier(File file, Class<?> cls, Context context, CryptoWrapper codec, Boolean flagA, Boolean showNotifications, ProgressListener progressListener, AppConfig config, StringResources resources) {
		super(context, config);

		startTimer(new NotifyScanTask(file, cls, codec, context, this, flagA, showNotifications, progressListener, config, resources), 50000, 50000);
	}

	/**
	 * Read by NotifyScanWorker on each poll.
	 */
	public final void setLastValueA(int value) {
		lastValueA = value;
	}
	
	public final void setLastValueB(int value) {
		lastValueB = value;
	}
	
	public final int getLastValueA() {
		return lastValueA;
	}
	
	public final int getLastValueB() {
		return lastValueB;
	}

}
