/*
 * Dialog listener that closes the wizard once the user confirms the exit dialog shown by
 * confirmExit.
 */
package com.MitaZa.Common.CustomActivity;

final class WizardExitCallback implements com.MitaZa.Common.dialog.SingleButtonListener {
	final CustomActivityWizardBase wizard;

	WizardExitCallback(CustomActivityWizardBase ca) {
		this.wizard = ca;
	}

	@Override
	public final void onConfirm() {
		this.wizard.finish();
	}
}
