/*
 * Timer task that starts a new ActionThread on each firing, so the action runs off the Timer's own
 * thread and a slow action does not delay later firings.
 */
package com.MitaZa.Common.location;

import java.util.TimerTask;

class ActionTimerTask extends TimerTask
{
    TrackerAction action;
    LocationTracker tracker;

    public ActionTimerTask(LocationTracker tracker, TrackerAction action)
    {
        this.tracker = tracker;
        this.action = action;
    }

    @Override
    public void run()
    {
        try
        {
            new ActionThread(this).start();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }
}
