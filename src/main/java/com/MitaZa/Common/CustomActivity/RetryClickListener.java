package com.MitaZa.Common.CustomActivity;

import android.view.View;

/**
 * Menu button. Shows or hides the options bar.
 */
final class RetryClickListener implements View.OnClickListener {
	final CustomActivityMainBase base;

	RetryClickListener(CustomActivityMainBase cmb) {
		this.base = cmb;
	}

	public final void onClick(View v) {
		// Same toggle as the logo. Any exception is dropped.
		try {
			CustomActivityMainBase.toggleMenu(this.base);
		} catch(Exception ex) {
		}
	}
}
