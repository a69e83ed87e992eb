/*
 * On click, opens the entity screen for the handler's Mission_View through
 * Mission_View.loadEntityScreen and silently discards any exception it throws.
 */
package com.MitaZa.Virnauta;

import android.view.View;

final class ShareIconClickListener implements View.OnClickListener {
    final MissionViewHandler handler;

    ShareIconClickListener(MissionViewHandler missionviewhandler) {
        handler = missionviewhandler;
    }

    @Override
    public final void onClick(View view)
    {
        try {
            Mission_View.loadEntityScreen(handler.view);
        } catch (Exception e) {
        }
    }
}
