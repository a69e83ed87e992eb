/*
 * Loads the notification sheet list from the external cache directory in the background, using the
 * activity's notification sheet name, interval and initial name. run turns any exception into
 * false, and onSuccess displays sheetListD.
 */
package com.MitaZa.Virnauta;

import com.MitaZa.Common.image.WorkCallback;

final class PhotoCacheTask implements WorkCallback {
    final Main activity;

    PhotoCacheTask(Main main)
    {
        activity = main;
    }

    @Override
    public final boolean run()
    {
        boolean flag;
        try
        {
            flag = activity.sheetListD.loadCached(activity.getExternalCacheDir(), activity.notificationSheetName, activity.notificationInterval, activity.notificationInitName);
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
            activity.sheetListD.display();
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
