/*
 * Work callback for the ABM activity's save step. run returns the listener's saveMessage result,
 * and success asks the listener to refresh. Failure shows the sending-error warning and closes the
 * activity.
 */
package com.MitaZa.Common.CustomActivity;

final class AbmSaveAction implements com.MitaZa.Common.image.WorkCallback {
	final CustomActivityABMBase activity;

	AbmSaveAction(CustomActivityABMBase abmb) {
		this.activity = abmb;
	}

	@Override
	public final boolean run() {
		try {
			return this.activity.listener.saveMessage();
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		// Reached when saveMessage throws, or returns null, which fails when unboxed; both count
		// as a failed save.
		return false;
	}

	@Override
	public final void onSuccess() {
		try {
			this.activity.listener.refresh();
		} catch(Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	public final void onFailure() {
		this.activity.getToastHelper().showWarning(this.activity.getBaseContext(), 
				this.activity.getResources().getString(this.activity.getResourceIds().getWsSendingErrorString()));
		this.activity.finish();
	}
}
