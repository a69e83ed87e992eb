/*
 * Opens Mission_Wizard in edit mode for the tapped mission. It takes the activity and session
 * index from the owner's dataSource, plus its token and the item id. Failures in either try block
 * are printed, not rethrown.
 */
package com.MitaZa.Virnauta.home.items;

import android.content.Intent;
import android.view.View;

import com.MitaZa.Virnauta.Mission_Wizard;

final class MissionModifyListener implements View.OnClickListener {
    final MissionScreen owner;

    MissionModifyListener(MissionScreen owner) { this.owner = owner; }
    public final void onClick(View v) {
        try {
            MissionScreen screen = this.owner;
            try {
                Intent intent = new Intent(screen.dataSource.getActivity(), Mission_Wizard.class);
                intent.putExtra("token", screen.token);
                intent.putExtra("idDeviceAccount", screen.dataSource.getSession().getIndex());
                // idMission and isModify set to true set this launch apart from MissionAddItem's,
                // which sends only token and idDeviceAccount.
                intent.putExtra("idMission", screen.getItem().getId());
                intent.putExtra("isModify", true);
                screen.getActivity().startActivityForResult(intent, 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
