/*
 * Adapts IdResolver to ScanValueProvider. Each resolve call returns the task provider's value for
 * the same input.
 */
package com.MitaZa.Common.notification;

import com.MitaZa.Common.webservice.IdResolver;

final class ScanValueBridge implements IdResolver {

	final NotifyScanWorkerB worker;
	
	ScanValueBridge(NotifyScanWorkerB worker) {
		this.worker = worker;
	}
	
	@Override
	public final int resolve(int input) {
		return worker.task.valueProvider.provideScanValue(input);
	}

}
