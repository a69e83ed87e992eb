/*
 * TimerTask that NotifyScheduler schedules. Each tick starts a NotifyScanWorkerB thread that reads
 * the fields set here. Unlike NotifyScanTask, it takes its request code from the caller and
 * reports progress through a ScanValueProvider instead of a ProgressListener.
 */
package com.MitaZa.Common.notification;

import android.content.Context;

import com.MitaZa.Common.crypto.CryptoWrapper;
import com.MitaZa.Common.config.AppConfig;
import com.MitaZa.Common.config.StringResources;
import com.MitaZa.Common.settings.NotificationSettings;

import java.io.File;

public final class NotifyScanTaskB extends NotifyTaskBase {

	File file;
	NotifyScheduler notifier;
	CryptoWrapper codec;
	NotificationSettings settings;
	Class<?> cls;
	Context context;
	
	int requestCode;
	/**
	 * NotificationService queries this through ScanValueBridge during each load.
	 */
	ScanValueProvider valueProvider;

	AppConfig config;
	StringResources resources;

	NotifyScanTaskB(File file, Class<?> cls, CryptoWrapper codec, Context context, NotifyScheduler notifier, int requestCode, ScanValueProvider valueProvider, AppConfig config, StringResources resources) {
		super(context);
		
		this.file = file;
		this.context = context;
		this.cls = cls;
		
		this.codec = codec;
		// This settings object is separate from the scheduler's status, though both are built from
		// the same context and config.
		this.settings = new NotificationSettings(context, config);
		this.notifier = notifier;
		this.requestCode = requestCode;
		this.valueProvider = valueProvider;

		this.config = config;
		this.resources = resources;
	}
	
	@Override
	public final void run() {
		try {
			new NotifyScanWorkerB(this).start();

		} catch (Exception e) {
			e.printStackTrace();
		
		}
	}

}
