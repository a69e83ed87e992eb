/*
 * Shows a title-less dialog with two image buttons from StringResources and reports the pick to an
 * ImageChoiceListener. The camera id calls onFirst and the gallery id calls onSecond. The dialog
 * dismisses after either click, and setListener must run before a click.
 */
package com.MitaZa.Common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

public final class ImageChoiceDialog extends Dialog implements View.OnClickListener {

	com.MitaZa.Common.config.StringResources resources;
	protected ImageChoiceListener listener;
	private ImageView firstImage;
	private ImageView secondImage;

	public ImageChoiceDialog(Activity activity, com.MitaZa.Common.config.StringResources resources) {
		super(activity);
		this.resources = resources;
	}

	public final void setListener(ImageChoiceListener value) {
		this.listener = value;
	}

	@Override
	public final void onClick(View v) {
		// The ids come from resources and must match the views wired in onCreate.
		if (v.getId() == resources.getCaptureCameraId()) {
			listener.onFirst();
		} else if (v.getId() == resources.getCaptureGalleryId()) {
			listener.onSecond();
		}
		dismiss();
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The layout must contain both ids as ImageViews, or the casts or the listener setup below
		// fail.
		setContentView(resources.getCaptureDialogLayout());

		firstImage = (ImageView) findViewById(resources.getCaptureCameraId());
		secondImage = (ImageView) findViewById(resources.getCaptureGalleryId());

		firstImage.setOnClickListener(this);
		secondImage.setOnClickListener(this);
	}

}
