package com.MitaZa.Common.notification;

import android.content.Context;

import com.MitaZa.Common.crypto.CryptoWrapper;
import com.MitaZa.Common.config.AppConfig;
import com.MitaZa.Common.config.StringResources;
import com.MitaZa.Common.settings.NotificationSettings;

import java.io.File;

/**
 * On each tick, starts a NotifyScanWorker thread that holds these fields.
 */
public final class NotifyScanTask extends NotifyTaskBase {

	File file;
	PeriodicNotifier notifier;
	CryptoWrapper fileRequest;
	NotificationSettings fileScanner;
	Class<?> cls;
	Context context2;
	
	int requestCode;
	
	/**
	 * flagB decides whether the loaded entries are shown as notifications.
	 */
	Boolean flagA;
	Boolean flagB;

	AppConfig config;
	StringResources resources;
	
	ProgressListener progressListener;
	
	NotifyScanTask(File file, Class<?> cls, CryptoWrapper fileRequest, Context context, PeriodicNotifier notifier, Boolean flagA, Boolean flagB, ProgressListener progressListener, AppConfig settings, StringResources config) {
		super(context);

		this.file = file;
		this.cls = cls;
		this.context2 = context;
		
		this.fileRequest = fileRequest;
		this.fileScanner = new NotificationSettings(context, settings);
		this.notifier = notifier;
		// Fixed at 11 for this task. NotifyScanTaskB takes its request code from the caller
		// instead.
		this.requestCode = 11;
		
		this.flagA = flagA;
		this.flagB = flagB;

		this.progressListener = progressListener;

		this.config = settings;
		this.resources = config;
		
	}

	@Override
	public final void run() {
		try {
			NotifyScanWorker notifyScanWorker = new NotifyScanWorker(this);
			notifyScanWorker.start();

		} catch (Exception e) {
			e.printStackTrace();
		
		}
	}
	
}
