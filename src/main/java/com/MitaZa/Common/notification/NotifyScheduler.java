/*
 * Notification scheduler whose constructor starts polling at once with a NotifyScanTaskB. Every
 * loaded entry is posted.
 */
package com.MitaZa.Common.notification;

import android.content.Context;

import com.MitaZa.Common.crypto.CryptoWrapper;
import com.MitaZa.Common.config.AppConfig;
import com.MitaZa.Common.config.StringResources;

import java.io.File;

public final class NotifyScheduler extends NotificationScheduler {

	public NotifyScheduler(File file, Class<?> cls, Context context, CryptoWrapper codec, int requestCode, ScanValueProvider valueProvider, AppConfig config, StringResources resources) {
		super(context, config);
	
		// Times are in milliseconds: the first poll comes after 70 s, then one every 3 minutes.
		startTimer(new NotifyScanTaskB(file, cls, codec, context, this, requestCode, valueProvider, config, resources), 70000, 180000);
	}

}
