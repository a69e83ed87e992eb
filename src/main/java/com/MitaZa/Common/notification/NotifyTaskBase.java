/*
 * TimerTask base that keeps the Context for subclasses. Its run does nothing, so subclasses
 * override it.
 */
package com.MitaZa.Common.notification;

import android.content.Context;

import java.util.TimerTask;

public class NotifyTaskBase extends TimerTask {

	private Context context;
	
	public NotifyTaskBase(Context context) {
		super();
		this.context = context;
	}
	
	@Override
	public void run() {
		
	}
	
	public final Context getContext() {
		return context;
	}
	
}
