/*
 * Tracker without an activity that reports moves over 100 metres and restarts updates first after
 * 3 minutes, then every 15 minutes.
 */
package com.MitaZa.Common.location;

import android.content.Context;
import android.os.Looper;

import com.MitaZa.Common.config.StringResources;

public final class InfrequentLocationTracker extends LocationTracker
{
	public InfrequentLocationTracker(Looper looper, Context context, Boolean enable, LocationCallback listener, StringResources resources)
	{
		super(null, looper, context, enable, 100, resources); // 100 metres.

		setListener(listener);

		InfrequentRefreshAction action = new InfrequentRefreshAction(this);

		ActionTimerTask scheduledAction = new PeriodicRefreshTask(this, action);

		// 180000 ms delay, 900000 ms period.
		getTimer().schedule(scheduledAction, 180000, 900000);
	}
}
