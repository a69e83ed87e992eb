package com.MitaZa.Common.CustomService;

import com.MitaZa.Common.image.TaskRunner;
import com.MitaZa.Common.image.WorkCallback;
import com.MitaZa.Common.location.LocationCallback;
import com.MitaZa.Common.location.LocationData;
import com.MitaZa.Common.settings.NotificationSettings;

/**
 * Sends each fix of the service's tracker with the session's saveCoordinates, off the main thread,
 * using the token and account id stored for the notification poll.
 */
final class LocationUploader implements LocationCallback, WorkCallback {

	final CustomServiceBase service;
	/**
	 * Latest fix. A newer fix arriving before run reads this field replaces it.
	 */
	private LocationData fix;

	LocationUploader(CustomServiceBase service) {
		this.service = service;
	}

	@Override
	public final void onLocation(LocationData fix) {
		this.fix = fix;
		// A new task is built for each fix.
		TaskRunner task = new TaskRunner(null, Boolean.FALSE, service.getResourceIds());
		task.setCallback(this);
		task.execute();
	}

	@Override
	public final boolean run() {
		NotificationSettings status = service.notifier.getStatus();
		service.session.saveCoordinates(service.getExternalFilesDir(null), status.getNotificationToken(), status.getNotificationIdDeviceAccount(), fix.getLatitude(), fix.getLongitude(), fix.getAltitude());
		return true;
	}

	@Override
	public final void onSuccess() {
	}

	@Override
	public final void onFailure() {
	}
}
