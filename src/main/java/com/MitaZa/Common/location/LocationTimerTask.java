/*
 * Timer task that, when it fires, starts a LocationTimerThread to stop the tracker's updates off
 * the timer thread.
 */
package com.MitaZa.Common.location;

import java.util.TimerTask;

public final class LocationTimerTask extends TimerTask
{
	LocationTracker tracker;

	LocationTimerTask(LocationTracker tracker)
	{
		this.tracker = tracker;
	}

	@Override
	public final void run()
	{
		try
		{
			new LocationTimerThread(this).start();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}
}
