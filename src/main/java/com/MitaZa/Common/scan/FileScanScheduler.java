/*
 * Schedules a ScanTask on the inherited Timer, first after 10 s and then every 5 s, and also loads
 * and sends messages directly. Both paths pass the stored token, account ids and pivot to
 * MessageService. They then raise the pivot to the highest id in the list through updateMaxValue,
 * which ScanWorker also calls after each poll.
 */
package com.MitaZa.Common.scan;

import android.content.Context;

import com.MitaZa.Common.crypto.CryptoWrapper;
import com.MitaZa.Common.config.AppConfig;
import com.MitaZa.Common.config.StringResources;
import com.MitaZa.Common.Screen.ScreenItem;
import com.MitaZa.Common.settings.MessageSettings;
import com.MitaZa.Common.webservice.MessageService;

import java.io.File;
import java.util.List;

public final class FileScanScheduler extends ScheduleBase {

	/**
	 * A separate MessageSettings from the one in ScheduleBase. ScanWorker reads the base one
	 * through getMessageSettings().
	 */
	private MessageSettings messageSettings;
	private MessageService reader;

	public FileScanScheduler(File file, Context context, CryptoWrapper codec, ScanListener listener, AppConfig config, StringResources resources) {
		super(context, config);
		
		messageSettings = new MessageSettings(context, config);
		reader = new MessageService(context, codec, config, resources);

		getTimer().schedule(new ScanTask(file, codec, context, this, listener, config, resources), 10000, 5000);
	}
	
	/**
	 * Returns false after logging when the load or the pivot update throws.
	 */
	private boolean loadMessages(File file, List<ScreenItem> listInput) {
		boolean success;

		try {
			reader.loadRecords(file, messageSettings.getMessageToken(), messageSettings.getMessageIdDeviceAccount(), messageSettings.getMessageIdDeviceAccountTo(), messageSettings.getMessageIdPivot(), listInput);

			updateMaxValue(listInput);
			
			success = true;

		} catch (Exception e) {
			success = false;
			
			e.printStackTrace();
			
		}

		return success;
	} 

	public final void reloadMessages(File file, List<ScreenItem> listInput) {
		// Zeroing the pivot first makes the load receive 0 instead of the last stored pivot.
		messageSettings.setMessageIdPivot(0);

		loadMessages(file, listInput);

	}
	
	/**
	 * Only raises the pivot, never lowers it. Example: pivot 12 with ids 10, 15 and 13 stores 15.
	 * An empty list leaves the pivot untouched.
	 */
	public final void updateMaxValue(List<ScreenItem> listInput) {
		int size = listInput.size();
		
		if (size > 0) {
			
			int maxValue = messageSettings.getMessageIdPivot();

			int size1 = listInput.size();
			for (int i = 0; i < size1; i++) {
				ScreenItem dataItem = listInput.get(i);

				maxValue = dataItem.getId() > maxValue ? dataItem.getId() : maxValue;
				
			}

			messageSettings.setMessageIdPivot(maxValue);
			
		}
	}
	
	/**
	 * The same list that addMessage receives is then used to raise the pivot. Returns false if
	 * either step throws.
	 */
	public final boolean sendMessage(File file, String message, List<ScreenItem> listInput) {
		boolean success;

		try {
			reader.addMessage(file, messageSettings.getMessageToken(), messageSettings.getMessageIdDeviceAccount(), messageSettings.getMessageIdDeviceAccountTo(), message, listInput);
			
			updateMaxValue(listInput);

			success = true;

		} catch (Exception e) {
			success = false;
			
			e.printStackTrace();
			
		}

		return success;
		
	}

}
