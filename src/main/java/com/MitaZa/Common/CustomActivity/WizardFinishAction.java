/*
 * Work callback for the wizard's final save. run reports the host's isCompleted. On success it
 * shows the wizard's success message and closes with RESULT_OK. On failure it shows a
 * sending-error warning and the wizard stays open.
 */
package com.MitaZa.Common.CustomActivity;

import android.app.Activity;

final class WizardFinishAction implements com.MitaZa.Common.image.WorkCallback {
	final CustomActivityWizardBase wizard;

	WizardFinishAction(CustomActivityWizardBase ca) {
		this.wizard = ca;
	}

	@Override
	public final boolean run() {
		try {
			if (this.wizard.wizardHost.isCompleted())
				return true;
		} catch(Exception ex) {
			ex.printStackTrace();
		}

		// Reached when isCompleted is false or throws; an exception is printed and counts as not
		// completed.
		return false;
	}

	@Override
	public final void onSuccess() {
		try {
			this.wizard.getToastHelper().showAlert(this.wizard.getBaseContext(), 
					this.wizard.getResources().getString(this.wizard.successMessageId));
			this.wizard.setResult(Activity.RESULT_OK);
			this.wizard.finish();
		} catch(Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	public final void onFailure() {
		this.wizard.getToastHelper().showWarning(this.wizard.getBaseContext(), 
				this.wizard.getResources().getString(this.wizard.getResourceIds().getWsSendingErrorString()));
	}
}
