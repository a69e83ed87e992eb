/*
 * Holds the fields of one notification while its image downloads, then passes them with the bitmap
 * to NotificationScheduler.showNotification. showNotifications gives it to BitmapDownloadTask as
 * the listener for one entry.
 */
package com.MitaZa.Common.notification;

import android.graphics.Bitmap;

import com.MitaZa.Common.image.BitmapListener;

final class NotificationCallback implements BitmapListener {

	final NotificationScheduler outer;
	
	private final String token;
	private final int idDeviceAccount;
	private final Class<?> cls;
	private final int id;
	private final int idType;
	private final String title;
	private final String subTitle;
	private final int icon;
	private final String additionalData;
	private final int requestCode;
	
	NotificationCallback(NotificationScheduler outer, String token, int idDeviceAccount, Class<?> cls, int id, int idType, String title, String subTitle, int icon, String additionalData, int requestCode) {
		this.outer = outer;
		
		this.token = token;
		this.idDeviceAccount = idDeviceAccount;
		this.cls = cls;
		this.id = id;
		this.idType = idType;
		this.title = title;
		this.subTitle = subTitle;
		this.icon = icon;
		this.additionalData = additionalData;
		this.requestCode = requestCode;

	}

	@Override
	public final boolean accept(Bitmap bitmap) {
		// If bitmap is null, showNotification builds the text-style notification instead of the
		// picture one.
		outer.showNotification(token, idDeviceAccount, cls, id, idType, title, subTitle, icon, bitmap, additionalData, requestCode);
		
		return false;
	}
	
}
