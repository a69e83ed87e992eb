/*
 * Runs a timer task's action against its tracker on a fresh thread and prints any exception, so
 * the thread ends quietly.
 */
package com.MitaZa.Common.location;

final class ActionThread extends Thread
{
    final ActionTimerTask task;

    ActionThread(ActionTimerTask task)
    {
        super();

        this.task = task;
    }

    @Override
    public final void run()
    {
        try
        {
            task.action.execute(task.tracker);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }
}
