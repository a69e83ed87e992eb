/*
 * Thread whose only work is to post a MessageRefreshRunnable to the activity's UI thread, passing
 * on whether the header should be refreshed too.
 */
package com.MitaZa.Common.CustomActivity;

final class MessageRefreshThread extends Thread {
	final CustomActivityMessageBase activity;
	private final boolean withHeader;

	MessageRefreshThread(CustomActivityMessageBase cma, boolean h) {
		super();
		
		this.activity = cma;
		this.withHeader = h;
	}
  
	public final void run() {
		this.activity.runOnUiThread(new MessageRefreshRunnable(this, this.withHeader));
	}
}
