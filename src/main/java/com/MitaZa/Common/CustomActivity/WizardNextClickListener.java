/*
 * Click handler for the next control that calls nextPage on the wizard and drops any exception.
 */
package com.MitaZa.Common.CustomActivity;

import android.view.View;

final class WizardNextClickListener implements View.OnClickListener {
	final CustomActivityWizardBase wizard;

	WizardNextClickListener(CustomActivityWizardBase ca) {
		this.wizard = ca;
	}

	public final void onClick(View v) {
		try {
			this.wizard.nextPage();
		} catch(Exception ex) {
		}
	}
}
