package com.MitaZa.Common.CustomService;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Starts the given service when the device has finished booting.
 */
public class CustomBootBase extends BroadcastReceiver {

	private Class<?> serviceClass;

	/**
	 * A subclass supplies the service class from its own no-argument constructor.
	 */
	public CustomBootBase(Class<?> serviceClass) {
		super();
		this.serviceClass = serviceClass;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Every other broadcast action is ignored.
		if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
			context.startService(new Intent(context, serviceClass));
		}
	}
}
