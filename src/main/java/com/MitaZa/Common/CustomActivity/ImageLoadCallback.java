/*
 * Bitmap listener that puts a loaded image into the activity's photo view and sets hasChanged, so
 * the next recipient check also stores the photo bytes.
 */
package com.MitaZa.Common.CustomActivity;

import android.graphics.Bitmap;

final class ImageLoadCallback implements com.MitaZa.Common.image2.BitmapListener {
	final CustomActivityMyDataBase activity;

	ImageLoadCallback(CustomActivityMyDataBase cmdb) {
		this.activity = cmdb;
	}

	public final void onBitmapReady(Bitmap bitmap) {
		this.activity.photoView.setImageBitmap(bitmap);
		this.activity.hasChanged = true;
	}
}
