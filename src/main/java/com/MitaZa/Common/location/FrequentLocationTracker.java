/*
 * Tracker that reports moves over 30 metres and restarts location updates on its timer, first
 * after 25 seconds and then every 6 minutes.
 */
package com.MitaZa.Common.location;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.MitaZa.Common.config.StringResources;

public final class FrequentLocationTracker extends LocationTracker
{
	public FrequentLocationTracker(Activity activity, Looper looper, Context context, Boolean enable, LocationCallback listener, StringResources resources)
	{
		super(activity, looper, context, enable, 30, resources); // 30 metres.

		setListener(listener);

		FrequentRefreshAction action = new FrequentRefreshAction(this);

		ActionTimerTask scheduledAction = new PeriodicRefreshTask(this, action);

		// The listener is already set, so the first run can report.
		getTimer().schedule(scheduledAction, 25000, 360000);
	}
}
