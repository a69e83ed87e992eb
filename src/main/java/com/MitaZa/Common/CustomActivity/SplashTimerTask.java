/*
 * Timer task that starts the activity's nextClass, finishes the splash activity and cancels its
 * timer so the task does not run again.
 */
package com.MitaZa.Common.CustomActivity;

import android.content.Intent;

import java.util.TimerTask;

final class SplashTimerTask extends TimerTask {
	final CustomActivitySplashBase activity;

	SplashTimerTask(CustomActivitySplashBase csb) {
		this.activity = csb;
	}

	public final void run() {
		Intent intent = new Intent().setClass(this.activity, this.activity.nextClass);
		this.activity.startActivity(intent);
		this.activity.finish();
		this.activity.timer.cancel();
	}
}
