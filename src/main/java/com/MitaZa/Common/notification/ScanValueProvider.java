/*
 * Supplies an int for each input that NotifyScanWorkerB's load asks for through ScanValueBridge.
 */
package com.MitaZa.Common.notification;

public interface ScanValueProvider {

	public int provideScanValue(int input);
	
}
