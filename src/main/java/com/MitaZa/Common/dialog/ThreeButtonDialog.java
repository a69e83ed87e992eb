/*
 * Works like ChoiceDialog but uses the review layout and ids, passing each press to a
 * ThreeButtonListener as onFirst, onSecond or onThird. The listener is called without a null
 * check, so setListener must come before any button is pressed.
 */
package com.MitaZa.Common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

/**
 * Three-button dialog configured by the resource ids; it dismisses after any click.
 */
public final class ThreeButtonDialog extends Dialog implements View.OnClickListener {

	com.MitaZa.Common.config.StringResources resources;
	protected ThreeButtonListener listener;
	private TextView firstButton;
	private TextView secondButton;
	private TextView thirdButton;

	public ThreeButtonDialog(Activity activity, com.MitaZa.Common.config.StringResources resources) {
		super(activity);
		this.resources = resources;
	}

	public final void setListener(ThreeButtonListener value) {
		this.listener = value;
	}

	@Override
	public final void onClick(View v) {
		// Ids are checked in the order later, never, make, matching onFirst, onSecond and onThird.
		if (v.getId() == resources.getReviewLaterId()) {
			listener.onFirst();
		} else if (v.getId() == resources.getReviewNeverId()) {
			listener.onSecond();
		} else if (v.getId() == resources.getReviewMakeId()) {
			listener.onThird();
		}
		dismiss();
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The review layout must hold all three ids as TextViews, or the casts or the listener
		// setup below fail.
		setContentView(resources.getReviewDialogLayout());

		firstButton = (TextView) findViewById(resources.getReviewLaterId());
		secondButton = (TextView) findViewById(resources.getReviewNeverId());
		thirdButton = (TextView) findViewById(resources.getReviewMakeId());

		firstButton.setOnClickListener(this);
		secondButton.setOnClickListener(this);
		thirdButton.setOnClickListener(this);
	}

}
