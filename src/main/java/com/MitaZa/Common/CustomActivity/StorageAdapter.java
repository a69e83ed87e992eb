package com.MitaZa.Common.CustomActivity;

/**
 * Progress listener for the main notifier. Each call goes to the handler given to configure.
 */
final class StorageAdapter implements com.MitaZa.Common.notification.ProgressListener {
	final CustomActivityMainBase base;

	StorageAdapter(CustomActivityMainBase cmb) {
		this.base = cmb;
	}

	/**
	 * notificationHandler must be set before the notifier first reports.
	 */
	@Override
	public final int onProgress(int index) {
		// The handler's return value goes back to the notifier unchanged.
		return this.base.notificationHandler.onProgress(index);
	}

	@Override
	public final void onComplete() {
		this.base.notificationHandler.onComplete();
	}

	@Override
	public final void onResult(String token, int accountId, int idType, String data) {
		this.base.notificationHandler.onResult(token, accountId, idType, data);
	}
}
