/*
 * On tap, runs a TrainingMissionCallback for the owning MissionScreen through a TaskRunner created
 * with the screen's activity, Boolean.TRUE and its resource ids. Errors are printed, not rethrown.
 */
package com.MitaZa.Virnauta.home.items;

import android.view.View;

import com.MitaZa.Common.image.TaskRunner;

final class ResendRequestListener implements View.OnClickListener {
    final MissionScreen owner;

    ResendRequestListener(MissionScreen owner) { this.owner = owner; }
    public final void onClick(View v) {
        try {
            MissionScreen screen = this.owner;
            try {
                TaskRunner runner = new TaskRunner(screen.activity, Boolean.TRUE, screen.getResourceIds());
                runner.setCallback(new TrainingMissionCallback(screen));
                runner.execute();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
