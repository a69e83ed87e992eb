/*
 * Receives progress values and a completion signal from NotifyScanWorker's polls.
 */
package com.MitaZa.Common.notification;

public interface ProgressListener {
	
	public int onProgress(int index);
	public void onComplete();

	public void onResult(String token, int accountId, int idType, String data);

}
