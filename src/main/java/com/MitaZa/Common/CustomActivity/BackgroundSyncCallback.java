package com.MitaZa.Common.CustomActivity;

/**
 * Runs after the login: the protected-apps prompt and the rating prompt.
 */
final class BackgroundSyncCallback implements com.MitaZa.Common.image.WorkCallback {
	final CustomActivityMainBase base;

	BackgroundSyncCallback(CustomActivityMainBase cmb) {
		this.base = cmb;
	}

	@Override
	public final boolean run() {
		// There is no background work here. Returning true reports success, so onSuccess runs both
		// prompts.
		return true;
	}

	@Override
	public final void onSuccess() {
		// The protected-apps check runs before the rating prompt.
		CustomActivityMainBase.checkProtectedApps(this.base);
		CustomActivityMainBase.showRatingPrompt(this.base);
	}

	@Override
	public final void onFailure() {

	}
}
