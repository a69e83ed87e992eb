package com.MitaZa.Common.CustomActivity;

import android.app.Activity;

/**
 * Waits a moment with the loader showing, then sets the UI state on the UI thread.
 */
final class TimedLoadThread extends Thread {
	final Activity activity;
	final CustomActivityMainBase base;
	final boolean content;
	final boolean overlay;

	TimedLoadThread(Activity activity, CustomActivityMainBase cmb, boolean content, boolean overlay) {
		super();

		this.activity = activity;
		this.base = cmb;
		this.content = content;
		this.overlay = overlay;
	}

	public final void run() {
		try {
			// Keeps the loader visible for one second (1000 ms) before the state changes.
			Thread.sleep(1000);
		} catch(InterruptedException ex) {
		}
		// setUiState touches views, so it is posted to the UI thread.
		this.activity.runOnUiThread(new Runnable() {
			public void run() {
				base.setUiState(content, overlay, false);
			}
		});
	}
}
