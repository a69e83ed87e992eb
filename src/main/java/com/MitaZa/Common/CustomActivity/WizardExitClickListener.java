package com.MitaZa.Common.CustomActivity;

import android.view.View;

/**
 * Exit button. It leaves through the dialog when the host reports unsaved changes, else at once.
 */
final class WizardExitClickListener implements View.OnClickListener {
	final CustomActivityWizardBase wizard;

	WizardExitClickListener(CustomActivityWizardBase ca) {
		this.wizard = ca;
	}

	public final void onClick(View v) {
		try {
			this.wizard.confirmExit();
		} catch(Exception ex) {
		}
	}
}
