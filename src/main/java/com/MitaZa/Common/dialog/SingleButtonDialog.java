/*
 * Shows a title-less confirm/cancel dialog from StringResources. The yes id calls
 * SingleButtonListener.onConfirm, the no id only dismisses, and either click closes the dialog.
 */
package com.MitaZa.Common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

public final class SingleButtonDialog extends Dialog implements View.OnClickListener {

	com.MitaZa.Common.config.StringResources resources;
	protected SingleButtonListener listener;

	public SingleButtonDialog(Activity activity, com.MitaZa.Common.config.StringResources resources) {
		super(activity);
		this.resources = resources;
	}

	public final void setListener(SingleButtonListener value) {
		this.listener = value;
	}

	@Override
	public final void onClick(View v) {
		if (v.getId() == resources.getWizardCloseYesId()) {
			listener.onConfirm();
		}
		dismiss();
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(resources.getWizardCloseLayout());

		// Both ids must exist in the layout, or findViewById returns null and this line throws.
		findViewById(resources.getWizardCloseYesId()).setOnClickListener(this);
		findViewById(resources.getWizardCloseNoId()).setOnClickListener(this);
	}

}
