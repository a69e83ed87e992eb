/*
 * Calls WorkCallback.run in the background, then on the UI thread dismisses the owner's dialog and
 * reports success or failure.
 */
package com.MitaZa.Common.image;

import android.os.AsyncTask;

final class WorkTask extends AsyncTask {

	final TaskRunner owner;
	private WorkCallback callback;
	private boolean succeeded;

	WorkTask(TaskRunner taskRunner, WorkCallback callback) {
		super();
		owner = taskRunner;
		this.callback = callback;
	}

	private Object work() {
		try {
			if (callback != null) {
				// An exception from run leaves succeeded false, so onFailure follows.
				succeeded = callback.run();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return work();
	}

	@Override
	protected final void onPostExecute(Object result) {
		try {
			// Dismiss errors are caught so the callback still runs.
			if (owner.showProgress) {
				owner.progress.dismiss();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (callback != null) {
			if (succeeded) {
				callback.onSuccess();
			} else {
				callback.onFailure();
			}
		}
	}

}
