package com.MitaZa.Virnauta;

import android.view.View;

/**
 * Closes the mission screen; exceptions are swallowed.
 */
final class CloseClickListener implements View.OnClickListener {
    final MissionViewHandler handler;

    CloseClickListener(MissionViewHandler missionviewhandler) {
        handler = missionviewhandler;
    }

    @Override
    public final void onClick(View view) {
        // A null view or a failing finish is ignored, so the click then does nothing.
        try {
            handler.view.finish();
        } catch (Exception e) {
        }
    }
}
