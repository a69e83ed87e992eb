/*
 * On tap, hides the screen's missionAdd view and runs an AddMissionCallback for the owning
 * MissionScreen through a TaskRunner; exceptions are printed, not rethrown.
 */
package com.MitaZa.Virnauta.home.items;

import android.view.View;

import com.MitaZa.Common.image.TaskRunner;

final class SendRequestListener implements View.OnClickListener {
    final MissionScreen owner;

    SendRequestListener(MissionScreen owner) { this.owner = owner; }
    public final void onClick(View v) {
        try {
            MissionScreen screen = this.owner;
            try {
                // The hide comes first and is not undone in the catch, so missionAdd stays hidden
                // even if the runner fails to start.
                screen.holder.missionAdd.setVisibility(View.GONE);
                // Runs AddMissionCallback through TaskRunner off the click handler.
                TaskRunner runner = new TaskRunner(screen.activity, Boolean.TRUE, screen.getResourceIds());
                runner.setCallback(new AddMissionCallback(screen));
                runner.execute();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
