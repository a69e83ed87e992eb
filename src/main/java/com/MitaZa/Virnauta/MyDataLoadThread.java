package com.MitaZa.Virnauta;

import com.MitaZa.Common.webservice.FileBackedService;

/**
 * Holds the service only so that it can be passed to the runnable posted on the UI thread.
 */
final class MyDataLoadThread extends Thread {
	final MyDataListener listener;
	private final FileBackedService data;

	MyDataLoadThread(MyDataListener myAccountJobThreadView, FileBackedService paramScreenService) {
		this.listener = myAccountJobThreadView;
		this.data = paramScreenService;
	}

	@Override
	public final void run() {
		listener.view.runOnUiThread(new MyDataLoadRunnable(this, data));
	}
}
