package com.MitaZa.Common.notification;

import android.content.Context;

import com.MitaZa.Common.crypto.CryptoWrapper;
import com.MitaZa.Common.config.AppConfig;
import com.MitaZa.Common.config.StringResources;

import java.io.File;

/**
 * Polls every 50 s after a 50 s delay. The excluded type and id are passed to each load, and both
 * start at -1.
 */
public final class PeriodicNotifier extends NotificationScheduler {

	private int excludedType = -1;
	private int excludedId = -1;

	public PeriodicNotifier(File file, Class<?> cls, Context context, CryptoWrapper codec, Boolean flagA, Boolean showNotifications, ProgressListener progressListener, AppConfig config, StringResources resources) {
		super(context, config);

		startTimer(new NotifyScanTask(file, cls, codec, context, this, flagA, showNotifications, progressListener, config, resources), 50000, 50000);
	}

	/**
	 * Read by NotifyScanWorker on each poll.
	 */
	public final void setExcludedType(int value) {
		excludedType = value;
	}
	
	public final void setExcludedId(int value) {
		excludedId = value;
	}
	
	public final int getExcludedType() {
		return excludedType;
	}
	
	public final int getExcludedId() {
		return excludedId;
	}

}
