package com.MitaZa.Common.CustomActivity;

import com.MitaZa.Common.location.LocationData;

import java.io.File;

/**
 * Sends one location fix for the logged-in device account.
 */
final class FileSendCallback implements com.MitaZa.Common.image.WorkCallback {
	final CustomActivityMainBase base;
	/**
	 * The directory is passed through to saveCoordinates. It is fixed when the callback is built.
	 */
	private final File file;
	private final LocationData data;

	FileSendCallback(CustomActivityMainBase cmb, File file, LocationData data) {
		this.base = cmb;
		this.file = file;
		this.data = data;
	}

	@Override
	public final boolean run() {
		// The account is the session index, which the device record sets after login. Altitude is
		// sent as well.
		this.base.session.saveCoordinates(this.file, this.base.getToken(), this.base.session.getIndex(), this.data.getLatitude(), this.data.getLongitude(), this.data.getAltitude());
		return true;
	}

	@Override
	public final void onSuccess() {

	}

	@Override
	public final void onFailure() {

	}
}
