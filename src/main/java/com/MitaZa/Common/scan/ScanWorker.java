package com.MitaZa.Common.scan;

import com.MitaZa.Common.Screen.ScreenItem;
import com.MitaZa.Common.webservice.MessageService;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs a scan when the countdown in the task reaches zero, then sets how many ticks to wait next.
 */
final class ScanWorker extends Thread {

	final ScanTask task;
	
	ScanWorker(ScanTask task) {
		super();
		this.task = task;
	}
	
	@Override
	public final void run() {
		try {
			// One worker at a time: a tick that comes while a scan is still running waits for it,
			// then reads the countdown and pivot that scan left.
			synchronized (task) {
				task.pendingRuns--;

				int pendingRuns = task.pendingRuns;
				if (pendingRuns <= 0) {
			
					List<ScreenItem> listInput = new ArrayList<ScreenItem>();

					MessageService messageService = new MessageService(task.getContext(), task.codec, task.config, task.resources);
					messageService.loadRecords(task.file, task.scheduler.getMessageSettings().getMessageToken(), task.scheduler.getMessageSettings().getMessageIdDeviceAccount(), task.scheduler.getMessageSettings().getMessageIdDeviceAccountTo(), task.scheduler.getMessageSettings().getMessageIdPivot(), listInput);
		
					task.scheduler.updateMaxValue(listInput);
				
					int size = listInput.size();
				
					if (size > 0) {
						task.listener.onScanned(listInput);
					
					}
				
					// Track recent results: poll on every run while any recent scan found items, else every third run.
					if (listInput.size() > 0) {
						task.runHistory[ScanTask.RETRY_WINDOW - 1] = 1;
				
					} else {
						task.runHistory[ScanTask.RETRY_WINDOW - 1] = 0;
					
					}
				
					for (int i = 0; i < ScanTask.RETRY_WINDOW - 1; i++) {
						try {
							task.runHistory[i] = task.runHistory[i + 1];
						
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				
					int runSum = 0;
					for (int i = 0; i < ScanTask.RETRY_WINDOW - 1; i++) {
						runSum += task.runHistory[i];
					}
				
					if (runSum > 0) {
						// A value of 1 means scan on the next 5 s tick. A value of 3 skips two ticks,
						// giving one scan every 15 s.
						task.pendingRuns = 1;
					
					} else {
						task.pendingRuns = 3;
					
					}
				
				}
			}
			
		} catch (Exception e) {
			e.printStackTrace();

		}
	}
	
}
