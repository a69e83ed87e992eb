package com.MitaZa.Common.CustomActivity;

import android.view.View;

/**
 * About caption. Opens the about activity with the about text.
 */
final class DeleteClickListener implements View.OnClickListener {
	final CustomActivityMainBase base;

	DeleteClickListener(CustomActivityMainBase cmb) {
		this.base = cmb;
	}

	public final void onClick(View v) {
		// This is the same action as the about icon. Any exception from the launch is dropped.
		try {
			CustomActivityMainBase.startAboutActivity(this.base);
		} catch(Exception ex) {
		}
	}
}
