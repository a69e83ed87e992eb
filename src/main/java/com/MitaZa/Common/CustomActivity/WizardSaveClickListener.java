/*
 * Click handler for the finish control that calls confirmSave on the wizard and drops any
 * exception.
 */
package com.MitaZa.Common.CustomActivity;

import android.view.View;

final class WizardSaveClickListener implements View.OnClickListener {
	final CustomActivityWizardBase wizard;

	WizardSaveClickListener(CustomActivityWizardBase ca) {
		this.wizard = ca;
	}

	public final void onClick(View v) {
		try {
			this.wizard.confirmSave();
		} catch(Exception ex) {
		}
	}
}
