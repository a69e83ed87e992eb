package com.MitaZa.Common.CustomActivity;

import android.view.View;

/**
 * My data caption. Opens the detail screen.
 */
final class RefreshClickListener implements View.OnClickListener {
	final CustomActivityMainBase base;

	RefreshClickListener(CustomActivityMainBase cmb) {
		this.base = cmb;
	}

	public final void onClick(View v) {
		// Same action as the my-data icon. Launch errors are dropped silently.
		try {
			CustomActivityMainBase.startDetailActivity(this.base);
		} catch(Exception ex) {
		}
	}
}
