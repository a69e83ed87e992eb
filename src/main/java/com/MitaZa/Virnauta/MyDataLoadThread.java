/*
 * Background thread whose only work is posting a MyDataLoadRunnable, carrying the given service,
 * to the screen's UI thread.
 */
package com.MitaZa.Virnauta;

import com.MitaZa.Common.webservice.FileBackedService;

final class MyDataLoadThread extends Thread {
	final MyDataListener listener;
	private final FileBackedService data;

	MyDataLoadThread(MyDataListener listener, FileBackedService service) {
		this.listener = listener;
		this.data = service;
	}

	@Override
	public final void run() {
		listener.view.runOnUiThread(new MyDataLoadRunnable(this, data));
	}
}
