/*
 * Timer action that starts a new round of location updates on the tracker passed to execute.
 */
package com.MitaZa.Common.location;

final class FrequentRefreshAction implements TrackerAction
{
	final FrequentLocationTracker tracker;

	FrequentRefreshAction(FrequentLocationTracker tracker)
	{
		this.tracker = tracker;
	}

	/**
	 * Uses the parameter, which hides the stored field.
	 */
	@Override
	public final void execute(LocationTracker tracker)
	{
		try
		{
			tracker.startLocationUpdates();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}
}
