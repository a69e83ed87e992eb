/*
 * Runs a WorkCallback on a background AsyncTask, optionally behind a non-cancelable LoadingDialog
 * that WorkTask dismisses when the work ends. setCallback must be called before execute, since the
 * callback is handed to the task when it is created.
 */
package com.MitaZa.Common.image;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Build;

public final class TaskRunner {

	LoadingDialog progress;
	Boolean showProgress;
	private com.MitaZa.Common.config.StringResources resources;
	private Activity activity;
	private WorkCallback callback;

	public TaskRunner(Activity activity, Boolean displayProgress, com.MitaZa.Common.config.StringResources resources) {
		this.activity = activity;
		showProgress = displayProgress;
		this.resources = resources;
	}

	public final void execute() {
		try {
			// A null showProgress fails on unboxing and is caught, so the task still runs, only
			// without a dialog.
			if (showProgress) {
				progress = new LoadingDialog(TaskRunner.this, activity, resources);
				progress.setCancelable(false);
				progress.show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		WorkTask task = new WorkTask(TaskRunner.this, callback);
		// From Honeycomb on, the thread pool executor lets several such tasks run in parallel
		// instead of one after another.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{""});
		} else {
			task.execute(new String[]{""});
		}
	}

	public final void setCallback(WorkCallback callback) {
		this.callback = callback;
	}

}
