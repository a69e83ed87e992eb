/*
 * Row that starts the mission wizard, laid out with screenitemmissionadd. onViewBound puts a
 * MissionAddClickListener on the missionadd view. That listener calls the static
 * openMissionWizard, which sends the row's tag as token and the session index as idDeviceAccount.
 */
package com.MitaZa.Virnauta.home.items;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.MitaZa.Common.Screen.ScreenView;
import com.MitaZa.Common.config.AppConfig;
import com.MitaZa.Common.config.StringResources;
import com.MitaZa.Common.webservice.FileBackedService;
import com.MitaZa.Virnauta.Mission_Wizard;
import com.MitaZa.Virnauta.R;

final class MissionAddItem extends ScreenView {
    final HomeListAdapter host;

    MissionAddItem(HomeListAdapter host, Activity parent, Context context, String tag, FileBackedService webService, IconItemScreen item, AppConfig config, StringResources resources) {
        super(parent, context, tag, webService, item, R.layout.screenitemmissionadd, config, resources);
        // The host is assigned right after super(), before any hook runs from createView.
        this.host = host;
    }

    /** Starts the mission wizard. */
    static void openMissionWizard(MissionAddItem item) {
        try {
            Intent intent = new Intent(item.getActivity(), Mission_Wizard.class);
            intent.putExtra("token", item.tag);
            intent.putExtra("idDeviceAccount", item.session.getIndex());
            // Uses request code 1, as the other launches in these rows do; extras such as isModify
            // are what set them apart.
            item.getActivity().startActivityForResult(intent, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void onViewBound(View view) {
        // The listener is attached to the view found under getView(), not under the view argument.
        this.getView().findViewById(R.id.missionadd).setOnClickListener(new MissionAddClickListener(this));
    }
}
