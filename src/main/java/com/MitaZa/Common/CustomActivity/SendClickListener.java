package com.MitaZa.Common.CustomActivity;

import android.view.View;

/**
 * Reconnect icon. Tries the login again.
 */
final class SendClickListener implements View.OnClickListener {
	final CustomActivityMainBase base;

	SendClickListener(CustomActivityMainBase cmb) {
		this.base = cmb;
	}

	public final void onClick(View v) {
		// Errors during the retry are swallowed, so the click never throws.
		try {
			CustomActivityMainBase.runRefresh(this.base);
		} catch(Exception ex) {
		}
	}
}
