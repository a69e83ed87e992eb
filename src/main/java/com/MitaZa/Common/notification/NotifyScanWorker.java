/*
 * Runs one notification poll off the timer thread. If the notifier is enabled and outside sleep
 * hours, it loads entries with the stored id pivot and the notifier's excluded type and id. It
 * then raises the pivot to the largest id seen and, when the flag allows, posts the entries.
 */
package com.MitaZa.Common.notification;

import com.MitaZa.Common.webservice.NotificationService;

import java.util.ArrayList;
import java.util.List;

final class NotifyScanWorker extends Thread {

	final NotifyScanTask task;
	
	NotifyScanWorker(NotifyScanTask task) {
		super();
		this.task = task;
	}
	
	@Override
	public final void run() {
		try {
			// Pausing the notifier or being inside sleep hours skips the whole poll, while the
			// timer keeps ticking.
			if (task.notifier.isEnabled() && !task.settings.isWithinSleepHours()) {

				Boolean isMaxValue = false;

				int maxValue = task.settings.getNotificationIdPivot();
			
				List<NotificationEntry> listInput = new ArrayList<NotificationEntry>();

				NotificationService service = new NotificationService(task.getContext(), task.codec, task.config, task.resources, new ScanProgressBridge(this));

				service.loadNotifications(task.file, task.settings.getNotificationToken(), task.settings.getNotificationIdDeviceAccount(), maxValue, task.notifier.getExcludedType(), task.notifier.getExcludedId(), listInput);
		
				if (listInput.size() > 0) {
					int size = listInput.size();
					for (int i = 0; i < size; i++) {
						NotificationEntry dataItem = listInput.get(i);
			
						// Example: pivot 40 with ids 41, 45 and 43 ends with maxValue 45 and
						// isMaxValue true. If no id is above 40, the pivot stays and onComplete is
						// not called.
						if (dataItem.getId() > maxValue) {
							maxValue = dataItem.getId();
							isMaxValue = true;
						}
						
					}
					
					// Written on every non-empty load, even when the value is unchanged.
					task.settings.setNotificationIdPivot(maxValue);
					
					if (isMaxValue) {
						task.progressListener.onComplete();
					}

					if (task.flagA) {
						listInput.size();

					}

					if (task.showNotifications) {
						// Entries are posted only when showNotifications is set. The pivot has
						// already been stored either way.
						task.notifier.showNotifications(task.settings.getNotificationToken(), task.settings.getNotificationIdDeviceAccount(), task.cls, listInput, task.requestCode);

					}

				}
				
			}

		} catch (Exception e) {
			e.printStackTrace();
		
		}
	}

}
