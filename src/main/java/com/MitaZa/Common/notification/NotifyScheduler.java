package com.MitaZa.Common.notification;

import android.content.Context;

import com.MitaZa.Common.crypto.CryptoWrapper;
import com.MitaZa.Common.config.AppConfig;
import com.MitaZa.Common.config.StringResources;

import java.io.File;

/**
 * Polls every 180 s after a 70 s delay.
 */
public final class NotifyScheduler extends NotificationScheduler {

	public NotifyScheduler(File file, Class<?> cls, Context context, CryptoWrapper fileRequest, int requestCode, ScanValueProvider valueProvider, AppConfig settings, StringResources config) {
		super(context, settings);
	
		startTimer(new NotifyScanTaskB(file, cls, fileRequest, context, this, requestCode, valueProvider, settings, config), 70000, 180000);
	}

}
