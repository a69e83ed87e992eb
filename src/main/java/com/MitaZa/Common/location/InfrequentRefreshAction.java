/*
 * Timer action that restarts location updates on the tracker passed to execute; the stored tracker
 * field is not read here.
 */
package com.MitaZa.Common.location;

final class InfrequentRefreshAction implements TrackerAction
{
	final InfrequentLocationTracker tracker;

	InfrequentRefreshAction(InfrequentLocationTracker tracker)
	{
		this.tracker = tracker;
	}

	@Override
	public final void execute(LocationTracker locationTracker)
	{
		try
		{
			locationTracker.startLocationUpdates();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}
}
