/*
 * Work callback that finishes an ABM activity. run asks the activity's listener to check the
 * recipient for the activity's own token and account id. On success it shows the saved-data alert
 * and closes with RESULT_OK. On failure it shows the sending-error warning and leaves the activity
 * open.
 */
package com.MitaZa.Common.CustomActivity;

import android.app.Activity;

final class AbmFinishAction implements com.MitaZa.Common.image.WorkCallback {
	final CustomActivityABMBase activity;

	AbmFinishAction(CustomActivityABMBase abmb) {
		this.activity = abmb;
	}

	@Override
	public final boolean run() {
		try {
			if (this.activity.listener.checkRecipient(this.activity.getToken(), this.activity.getAccountId()))
				return true;
		} catch(Exception ex) {
			// An exception from the check is printed and falls through to false, so it is treated
			// like a rejected recipient.
			ex.printStackTrace();
		}

		return false;
	}

	@Override
	public final void onSuccess() {
		try {
			this.activity.getToastHelper().showAlert(this.activity.getBaseContext(), 
					this.activity.getResources().getString(this.activity.getResourceIds().getMyDataSaveCaptionString()));
			this.activity.setResult(Activity.RESULT_OK);
			this.activity.finish();
		} catch(Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	public final void onFailure() {
		this.activity.getToastHelper().showWarning(this.activity.getBaseContext(), 
				this.activity.getResources().getString(this.activity.getResourceIds().getWsSendingErrorString()));
	}
}
