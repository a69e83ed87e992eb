package com.MitaZa.Common.Screen;

import android.view.View;

/**
 * Routes a click on the row's main content to the row's onViewCreated.
 */
final class ScreenClickListener implements View.OnClickListener {
	final ScreenView owner;

	ScreenClickListener(ScreenView owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		// A failure in the row action is printed, not rethrown into the click.
		try {
			owner.onViewCreated(v);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
