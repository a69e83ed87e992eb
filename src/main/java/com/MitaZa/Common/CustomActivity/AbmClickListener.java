/*
 * Click handler that forwards every tap on its view to CustomActivityABMBase.submit for the
 * activity it was built with, dropping any exception.
 */
package com.MitaZa.Common.CustomActivity;

import android.view.View;

final class AbmClickListener implements View.OnClickListener {
	final CustomActivityABMBase activity;

	AbmClickListener(CustomActivityABMBase ca) {
		this.activity = ca;
	}

	public final void onClick(View v) {
		try {
			CustomActivityABMBase.submit(this.activity);
		} catch(Exception ex) {
		}
	}
}
