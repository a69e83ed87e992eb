/*
 * Shows a title-less animated spinner while a TaskRunner works. TaskRunner creates and shows it,
 * and WorkTask dismisses it when the work ends.
 */
package com.MitaZa.Common.image;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;

/**
 * Spinner dialog whose layout, image id and animation all come from StringResources.
 */
final class LoadingDialog extends Dialog {

	final TaskRunner owner;
	AnimationDrawable spinnerAnimation;
	ImageView spinnerView;
	private com.MitaZa.Common.config.StringResources resources;

	public LoadingDialog(TaskRunner taskRunner, Context context,
			com.MitaZa.Common.config.StringResources resources) {
		super(context);
		owner = taskRunner;
		this.resources = resources;
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(resources.getWsTaskDialogLayout());

		spinnerView = (ImageView) findViewById(resources.getLoginProgressId());
		// The drawable must be an animation list, because getBackground is cast to
		// AnimationDrawable. The animation starts here because the view exists only after
		// setContentView.
		spinnerView.setBackgroundResource(resources.getLoginAnimDrawable());
		spinnerAnimation = (AnimationDrawable) spinnerView.getBackground();
		spinnerAnimation.start();
	}

}
