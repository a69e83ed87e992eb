/*
 * Loads the profiler sheet list from the external cache directory in the background and shows it
 * when that succeeds: run returns what sheetListE.loadCached returns, or false if it throws, and
 * onSuccess then calls display on the same list.
 */
package com.MitaZa.Virnauta;

import com.MitaZa.Common.image.WorkCallback;

final class DocumentCacheTask implements WorkCallback {
    final Main activity;

    DocumentCacheTask(Main main)
    {
        activity = main;
    }

    @Override
    public final boolean run()
    {
        boolean flag;
        try
        {
            flag = activity.sheetListE.loadCached(activity.getExternalCacheDir(), activity.profilerSheetName, activity.profilerInterval, activity.profilerInitName);
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
            flag = false;
        }
        return flag;
    }

    @Override
    public final void onSuccess()
    {
        try
        {
            activity.sheetListE.display();
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    @Override
    public final void onFailure()
    {
    }
}
