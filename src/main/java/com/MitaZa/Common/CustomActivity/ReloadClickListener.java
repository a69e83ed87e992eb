package com.MitaZa.Common.CustomActivity;

import android.view.View;

/**
 * My data icon. Opens the detail screen.
 */
final class ReloadClickListener implements View.OnClickListener {
	final CustomActivityMainBase base;

	ReloadClickListener(CustomActivityMainBase cmb) {
		this.base = cmb;
	}

	public final void onClick(View v) {
		// Same action as the my-data caption. Launch errors are dropped silently.
		try {
			CustomActivityMainBase.startDetailActivity(this.base);
		} catch(Exception ex) {
		}
	}
}
