package com.MitaZa.Common.CustomActivity;

import android.view.View;

/**
 * About caption. Opens the login screen with the about text.
 */
final class DeleteClickListener implements View.OnClickListener {
	final CustomActivityMainBase base;

	DeleteClickListener(CustomActivityMainBase cmb) {
		this.base = cmb;
	}

	public final void onClick(View v) {
		try {
			CustomActivityMainBase.startLoginActivity(this.base);
		} catch(Exception ex) {
		}
	}
}
