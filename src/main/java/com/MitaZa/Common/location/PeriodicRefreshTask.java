/*
 * ActionTimerTask unchanged, which the trackers schedule for their periodic refresh.
 */
package com.MitaZa.Common.location;

public final class PeriodicRefreshTask extends ActionTimerTask
{
    public PeriodicRefreshTask(LocationTracker tracker, TrackerAction action)
    {
        super(tracker, action);
    }
}
