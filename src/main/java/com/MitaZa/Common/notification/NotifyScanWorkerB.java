/*
 * Runs one poll on its own thread for NotifyScanTaskB. It passes the stored pivot and the account
 * data from NotificationSettings to NotificationService, then raises the pivot and hands the list
 * to the notifier for posting.
 */
package com.MitaZa.Common.notification;

import com.MitaZa.Common.webservice.NotificationService;

import java.util.ArrayList;
import java.util.List;

/**
 * Same guard and pivot update as NotifyScanWorker, without an excluded type and id. It shows every
 * loaded entry.
 */
final class NotifyScanWorkerB extends Thread {

	final NotifyScanTaskB task;
	
	NotifyScanWorkerB(NotifyScanTaskB task) {
		super();
		this.task = task;
	}
	
	@Override
	public final void run() {
		try {

			if (task.notifier.isEnabled() && !task.settings.isWithinSleepHours()) {

				int maxValue = task.settings.getNotificationIdPivot();
			
				List<NotificationEntry> listInput = new ArrayList<NotificationEntry>();

				// ScanValueBridge forwards the service's resolve calls to the task's
				// ScanValueProvider.
				NotificationService service = new NotificationService(task.getContext(), task.codec, task.config, task.resources, new ScanValueBridge(this));

				// -1 is passed for the excluded type and id on every poll.
				service.loadNotifications(task.file, task.settings.getNotificationToken(), task.settings.getNotificationIdDeviceAccount(), maxValue, -1, -1, listInput);
		
				// An empty load changes nothing stored and posts nothing.
				if (listInput.size() > 0) {
					int size = listInput.size();
					for (int i = 0; i < size; i++) {
						NotificationEntry dataItem = listInput.get(i);
			
						// Example: pivot 7 with ids 9 and 8 gives 9. Ids at or below the pivot
						// leave it unchanged.
						maxValue = dataItem.getId() > maxValue ? dataItem.getId() : maxValue;
						
					}
					
					// Saved before posting. showNotifications catches its own errors, so the
					// update stands whatever happens while posting.
					task.settings.setNotificationIdPivot(maxValue);
					
					task.notifier.showNotifications(task.settings.getNotificationToken(), task.settings.getNotificationIdDeviceAccount(), task.cls, listInput, task.requestCode);
					
				}

			}

		} catch (Exception e) {
			e.printStackTrace();
		
		}
	}
	
}
