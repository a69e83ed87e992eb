/*
 * TimerTask base that keeps a Context for scan tasks. Its run does nothing, and subclasses
 * override it.
 */
package com.MitaZa.Common.scan;

import android.content.Context;

import java.util.TimerTask;

public class ContextTimerTask extends TimerTask {

	private Context context;
	
	public ContextTimerTask(Context context) {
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
