/*
 * Click handler for the add-mission row: it calls MissionAddItem.openMissionWizard on its owner
 * and prints any exception instead of rethrowing it.
 */
package com.MitaZa.Virnauta.home.items;

import android.view.View;

final class MissionAddClickListener implements View.OnClickListener {
    final MissionAddItem owner;

    MissionAddClickListener(MissionAddItem owner) { this.owner = owner; }
    public final void onClick(View v) {
        try {
            MissionAddItem.openMissionWizard(this.owner);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
