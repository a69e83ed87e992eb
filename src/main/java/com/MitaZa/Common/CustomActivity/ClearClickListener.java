package com.MitaZa.Common.CustomActivity;

import android.view.View;

/**
 * About icon. Opens the about activity with the about text.
 */
final class ClearClickListener implements View.OnClickListener {
	final CustomActivityMainBase base;

	ClearClickListener(CustomActivityMainBase cmb) {
		this.base = cmb;
	}

	public final void onClick(View v) {
		// Exceptions are swallowed, so a failed launch never crashes the click.
		try {
			CustomActivityMainBase.startAboutActivity(this.base);
		} catch(Exception ex) {
		}
	}
}
