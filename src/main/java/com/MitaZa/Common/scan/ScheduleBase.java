/*
 * Base for schedulers. It creates a Timer and a MessageSettings on construction and exposes both.
 * cancelTimer stops every scheduled task and clears the reference, so getTimer returns null
 * afterwards, and nothing here builds a new timer.
 */
package com.MitaZa.Common.scan;

import android.content.Context;

import com.MitaZa.Common.config.AppConfig;
import com.MitaZa.Common.settings.MessageSettings;

import java.util.Timer;

public class ScheduleBase {

	private MessageSettings messageSettings;
	private Timer timer;

	private Context context;
	
	public ScheduleBase(Context context, AppConfig config) {
		super();

		messageSettings = new MessageSettings(context, config);
		timer = new Timer();
		
		this.context = context;
	}
	
	public final MessageSettings getMessageSettings() {
		return messageSettings;
	}
	
	public final Timer getTimer() {
		return timer;
	}

	public final void cancelTimer() {
		try {
			if (timer != null) {
				timer.cancel();
				timer = null;
				
			}
		} catch (Exception ignored) {
		
		}
	}
	
}
