/*
 * Work callback that onCreate starts. run returns the host's validate result, and success calls
 * the host's save. Failure warns with the sending-error string and closes the wizard.
 */
package com.MitaZa.Common.CustomActivity;

final class WizardSaveAction implements com.MitaZa.Common.image.WorkCallback {
	final CustomActivityWizardBase wizard;

	WizardSaveAction(CustomActivityWizardBase ca) {
		this.wizard = ca;
	}

	@Override
	public final boolean run() {
		try {
			return this.wizard.wizardHost.validate();
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		// Reached when validate throws, or returns null, which fails when unboxed.
		return false;
	}

	@Override
	public final void onSuccess() {
		try {
			this.wizard.wizardHost.save();
		} catch(Exception ex) {
			ex.printStackTrace();
			// A failing save is handled like a failed validation, so the wizard warns and closes.
			this.onFailure();
		}
	}

	@Override
	public final void onFailure() {
		this.wizard.getToastHelper().showWarning(this.wizard.getBaseContext(), 
				this.wizard.getResources().getString(this.wizard.getResourceIds().getWsSendingErrorString()));
		this.wizard.finish();
	}
}
