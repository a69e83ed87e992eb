package com.MitaZa.Common.CustomActivity;

import android.view.View;

/**
 * Logo. Shows or hides the options bar.
 */
final class ResetClickListener implements View.OnClickListener {
	final CustomActivityMainBase base;

	ResetClickListener(CustomActivityMainBase cmb) {
		this.base = cmb;
	}

	public final void onClick(View v) {
		// Same toggle as the menu button. Errors are swallowed.
		try {
			CustomActivityMainBase.toggleMenu(this.base);
		} catch(Exception ex) {
		}
	}
}
