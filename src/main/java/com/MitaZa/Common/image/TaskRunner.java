package com.MitaZa.Common.image;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Build;

/**
 * Runs a WorkCallback in the background, optionally behind a non-cancelable loading dialog.
 */
public final class TaskRunner {

	LoadingDialog progress;
	Boolean showProgress;
	private com.MitaZa.Common.config.StringResources config;
	private Activity activity;
	private WorkCallback callback;

	public TaskRunner(Activity context, Boolean displayProgress, com.MitaZa.Common.config.StringResources configuration) {
		activity = context;
		showProgress = displayProgress;
		config = configuration;
	}

	/**
	 * Set the callback before calling this, because the task takes the callback when it is built.
	 */
	public final void execute() {
		try {
			// A failure to show the dialog is printed, and the work still runs.
			if (showProgress) {
				progress = new LoadingDialog(TaskRunner.this, activity, config);
				progress.setCancelable(false);
				progress.show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		WorkTask task = new WorkTask(TaskRunner.this, callback);
		// From API 11 on, the thread pool lets this task run in parallel with other AsyncTasks.
		if (Build.VERSION.SDK_INT >= 11) {
			// The empty string argument is ignored by WorkTask.
			task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{""});
		} else {
			task.execute(new String[]{""});
		}
	}

	public final void setCallback(WorkCallback setCallback) {
		callback = setCallback;
	}

}
