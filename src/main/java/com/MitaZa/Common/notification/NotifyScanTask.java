/*
 * TimerTask that PeriodicNotifier schedules. Each tick starts a NotifyScanWorker thread that reads
 * the fields set here, so the load never runs on the timer thread. It gives the worker its own
 * NotificationSettings, a fixed request code of 11, and the flags that decide what happens to the
 * loaded entries.
 */
package com.MitaZa.Common.notification;

import android.content.Context;

import com.MitaZa.Common.crypto.CryptoWrapper;
import com.MitaZa.Common.config.AppConfig;
import com.MitaZa.Common.config.StringResources;
import com.MitaZa.Common.settings.NotificationSettings;

import java.io.File;

public final class NotifyScanTask extends NotifyTaskBase {

	File file;
	PeriodicNotifier notifier;
	CryptoWrapper codec;
	NotificationSettings settings;
	Class<?> cls;
	Context context;
	
	int requestCode;
	
	/**
	 * showNotifications decides whether the loaded entries are shown as notifications.
	 */
	Boolean flagA;
	Boolean showNotifications;

	AppConfig config;
	StringResources resources;
	
	/**
	 * Receives onProgress through ScanProgressBridge during a load, and onComplete when a loaded
	 * id raises the pivot.
	 */
	ProgressListener progressListener;
	
	NotifyScanTask(File file, Class<?> cls, CryptoWrapper codec, Context context, PeriodicNotifier notifier, Boolean flagA, Boolean showNotifications, ProgressListener progressListener, AppConfig config, StringResources resources) {
		super(context);

		this.file = file;
		this.cls = cls;
		this.context = context;
		
		this.codec = codec;
		this.settings = new NotificationSettings(context, config);
		this.notifier = notifier;
		// A fixed value that the notifier puts into each notification intent.
		this.requestCode = 11;
		
		this.flagA = flagA;
		this.showNotifications = showNotifications;

		this.progressListener = progressListener;

		this.config = config;
		this.resources = resources;
		
	}

	@Override
	public final void run() {
		try {
			// Starts a new thread on each tick. Nothing here waits for the previous worker to
			// finish.
			new NotifyScanWorker(this).start();

		} catch (Exception e) {
			e.printStackTrace();
		
		}
	}
	
}
