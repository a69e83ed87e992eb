/*
 * Timer task that calls updateClock on its MissionScreen each time it fires. Exceptions are
 * printed here because one that escaped run would cancel the whole Timer.
 */
package com.MitaZa.Virnauta.view;

import com.MitaZa.Virnauta.home.items.MissionScreen;

import java.util.TimerTask;

public final class ClockTask extends TimerTask
{

    public ClockTask(MissionScreen missionscreen)
    {
        missionScreen = missionscreen;
    }

    @Override
    public final void run()
    {
        try
        {
            missionScreen.updateClock();
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    MissionScreen missionScreen;
}
