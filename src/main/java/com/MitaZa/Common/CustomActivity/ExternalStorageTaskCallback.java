package com.MitaZa.Common.CustomActivity;

/**
 * Reload after the detail screen saved: fetches the device record again, then reloads the data.
 */
final class ExternalStorageTaskCallback implements com.MitaZa.Common.image.WorkCallback {
	final CustomActivityMainBase base;

	ExternalStorageTaskCallback(CustomActivityMainBase cmb) {
		this.base = cmb;
	}

	@Override
	public final boolean run() {
		// Fetches the device record again with the current token, device id, version code and
		// config.
		this.base.session.saveRecord(this.base.getExternalFilesDir(null), this.base.getBaseContext(), this.base.getToken(), this.base.deviceId, this.base.versionCode, this.base.getConfig());
		return true;
	}

	@Override
	public final void onSuccess() {
		// callback may be unset. Its onFinish reloads the screen's data.
		if(this.base.callback != null) {
			this.base.callback.onFinish();
		}
	}

	@Override
	public final void onFailure() {

	}
}
