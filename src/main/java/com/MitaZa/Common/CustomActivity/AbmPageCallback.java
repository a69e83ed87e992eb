/*
 * Progress listener for the ABM activity that answers each progress query with the listener's item
 * count for the given icon id; completion and result events are ignored.
 */
package com.MitaZa.Common.CustomActivity;

final class AbmPageCallback implements com.MitaZa.Common.notification.ProgressListener {
	final CustomActivityABMBase activity;

	AbmPageCallback(CustomActivityABMBase abmb) {
		this.activity = abmb;
	}

	@Override
	public final int onProgress(int iconId) {
		return this.activity.listener.getItemCount(iconId);
	}

	@Override
	public final void onComplete() {

	}

	@Override
	public final void onResult(String token, int accountId, int idType, String data) {

	}
}
