/*
 * Adapts IdResolver to ProgressListener. Each resolve call returns the listener's onProgress
 * result for the same input.
 */
package com.MitaZa.Common.notification;

import com.MitaZa.Common.webservice.IdResolver;

final class ScanProgressBridge implements IdResolver {

	final NotifyScanWorker worker;
	
	ScanProgressBridge(NotifyScanWorker worker) {
		this.worker = worker;
	}
	
	@Override
	public final int resolve(int input) {
		return worker.task.progressListener.onProgress(input);
	}

}
