package com.MitaZa.Virnauta.home.items;

import android.view.View;

/**
 * Routes clicks on the main content to onViewCreated, which opens the mission viewer.
 */
final class ViewClickForwarder implements View.OnClickListener
{
    final MissionScreen screen;

    ViewClickForwarder(MissionScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        // Swallows any exception so a click can never crash the UI.
        try {
            this.screen.onViewCreated(v);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
