package com.MitaZa.Common.task;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.MitaZa.Virnauta.R;

/**
 * Opens the terms-of-service page in the browser. Failures are printed and nothing opens.
 */
public final class ActivityTask {
	private Activity activity;

	public ActivityTask(Activity activity) {
		this.activity = activity;
	}

	public final void run() {
		// With no app to view the URL, startActivity throws, the handler below prints it and
		// nothing opens.
		try {
			this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.activity.getResources().getString(R.string.Init_tos_url))));
		} catch(Exception ex) {
			ex.printStackTrace();
		}
	}
}
