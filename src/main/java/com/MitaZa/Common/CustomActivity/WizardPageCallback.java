/*
 * Progress listener for the wizard's notifier that answers each progress query with the host's
 * step state for the icon id and ignores completion and results.
 */
package com.MitaZa.Common.CustomActivity;

final class WizardPageCallback implements com.MitaZa.Common.notification.ProgressListener {
	final CustomActivityWizardBase wizard;

	WizardPageCallback(CustomActivityWizardBase ca) {
		this.wizard = ca;
	}

	@Override
	public final int onProgress(int iconId) {
		return this.wizard.wizardHost.getStepState(iconId);
	}

	@Override
	public final void onComplete() {
	}

	@Override
	public final void onResult(String token, int accountId, int idType, String data) {
	}
}
