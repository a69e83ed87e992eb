/*
 * Shows a title-less dialog with three text buttons whose layout and ids come from
 * StringResources. Each click is forwarded to a ChoiceListener, and the dialog is then dismissed.
 * setListener must be called before a button is pressed, since onClick calls the listener without
 * a null check.
 */
package com.MitaZa.Common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

public final class ChoiceDialog extends Dialog implements View.OnClickListener {

	com.MitaZa.Common.config.StringResources resources;
	protected ChoiceListener listener;
	private TextView firstButton;
	private TextView secondButton;
	private TextView thirdButton;

	public ChoiceDialog(Activity activity, com.MitaZa.Common.config.StringResources resources) {
		super(activity);
		this.resources = resources;
	}

	public final void setListener(ChoiceListener value) {
		this.listener = value;
	}

	@Override
	public final void onClick(View v) {
		// Only the three wired views reach here, and each maps to one listener method; the dialog
		// closes after the callback returns.
		if (v.getId() == resources.getHuaweiLaterId()) {
			listener.onFirst();
		} else if (v.getId() == resources.getHuaweiNeverId()) {
			listener.onSecond();
		} else if (v.getId() == resources.getHuaweiMakeId()) {
			listener.onThird();
		}
		dismiss();
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The layout must contain all three ids, or findViewById returns null and the
		// setOnClickListener calls below throw.
		setContentView(resources.getHuaweiCheckLayout());

		firstButton = (TextView) findViewById(resources.getHuaweiLaterId());
		secondButton = (TextView) findViewById(resources.getHuaweiNeverId());
		thirdButton = (TextView) findViewById(resources.getHuaweiMakeId());

		firstButton.setOnClickListener(this);
		secondButton.setOnClickListener(this);
		thirdButton.setOnClickListener(this);
	}

}
