package com.MitaZa.Common.CustomActivity;

import com.MitaZa.Common.location.LocationData;

/**
 * Location listener of the main screen. Each fix is sent to the server.
 */
final class DataReadyListener implements com.MitaZa.Common.location.LocationCallback {
	final CustomActivityMainBase base;

	DataReadyListener(CustomActivityMainBase cmb) {
		this.base = cmb;
	}

	@Override
	public final void onLocation(LocationData fix) {
		// The app's external files directory is passed along as the storage directory for the
		// upload.
		CustomActivityMainBase.sendLocation(this.base, this.base.getExternalFilesDir(null), fix);
	}
}
