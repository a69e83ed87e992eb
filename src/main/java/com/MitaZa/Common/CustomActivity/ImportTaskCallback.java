package com.MitaZa.Common.CustomActivity;

import android.content.Intent;

/**
 * Login task of the main screen. After a successful login the device record is fetched, which sets
 * the session index to the device account id, and the base list is loaded. On success the UI is
 * enabled, the notifier and the service get the token and account, the lists show, the other
 * sheets load and the background prompts run. On failure the reconnection bar is shown.
 */
final class ImportTaskCallback implements com.MitaZa.Common.image.WorkCallback {
	final CustomActivityMainBase base;

	ImportTaskCallback(CustomActivityMainBase cmb) {
		this.base = cmb;
	}

	@Override
	public final boolean run() {
		// A failed login stops here. Returning false leads to onFailure and the reconnection bar.
		if(!CustomActivityMainBase.runLogin(this.base)) {
			return false;
		}
		// This must follow the login. It needs the token, and it sets the session index that the
		// base list reads.
		this.base.session.saveRecord(this.base.getExternalFilesDir(null), this.base.getBaseContext(), this.base.getToken(), this.base.deviceId, this.base.versionCode, this.base.getConfig());
		// The base list (the first sheet) is loaded here with the new token.
		this.base.screenManager.setSubject(this.base.getToken());
		// Subject and session must be set before loadFromFiles, because it reads both.
		this.base.screenManager.setSession(this.base.session);
		this.base.screenManager.loadFromFiles(this.base.getExternalFilesDir(null));
		return true;
	}

	@Override
	public final void onSuccess() {
		this.base.setUiState(true, false, false);
		// An error in this block is printed, and the finish callback and background prompts still
		// run.
		try {
			this.base.notifier.getStatus().setNotificationToken(this.base.getToken());
			this.base.notifier.getStatus().setNotificationIdDeviceAccount(this.base.session.getIndex());
			this.base.startService(new Intent(this.base, this.base.serviceClass));
			this.base.screenManager.display();
		} catch(Exception ex) {
			ex.printStackTrace();
		}
		if(this.base.callback != null) {
			this.base.callback.onFinish();
		}
		CustomActivityMainBase.runBackgroundSync(this.base);
	}

	@Override
	public final void onFailure() {
		this.base.startLoader(false, true);
	}
}
