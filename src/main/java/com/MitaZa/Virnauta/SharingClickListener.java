/*
 * Click listener for the sharing frame with the same action as the share icon: it calls
 * Mission_View.loadEntityScreen on the handler's view and ignores any exception.
 */
package com.MitaZa.Virnauta;

import android.view.View;

final class SharingClickListener
    implements android.view.View.OnClickListener
{

    SharingClickListener(MissionViewHandler missionviewhandler)
    {
        handler = missionviewhandler;
    }

    @Override
    public final void onClick(View view)
    {
        try
        {
            Mission_View.loadEntityScreen(handler.view);
        }
        catch(Exception exception) { }
    }

    final MissionViewHandler handler;
}
