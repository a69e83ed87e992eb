/*
 * Row that starts the one-entity wizard, laid out with screenitemoneentityadd. onViewBound puts a
 * OneEntityAddClickListener on the oneentityadd view. That listener calls the static
 * openOneEntityWizard, which sends the row's tag as token and the session index as
 * idDeviceAccount.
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
import com.MitaZa.Virnauta.OneEntity_Wizard;
import com.MitaZa.Virnauta.R;

final class OneEntityAddItem extends ScreenView {
    final HomeListAdapter host;

    OneEntityAddItem(HomeListAdapter host, Activity parent, Context context, String tag, FileBackedService webService, IconItemScreen item, AppConfig config, StringResources resources) {
        super(parent, context, tag, webService, item, R.layout.screenitemoneentityadd, config, resources);
        // The host is assigned right after super() for the same reason as in MissionAddItem.
        this.host = host;
    }

    /** Starts the one-entity wizard. */
    static void openOneEntityWizard(OneEntityAddItem item) {
        try {
            Intent intent = new Intent(item.getActivity(), OneEntity_Wizard.class);
            intent.putExtra("token", item.tag);
            intent.putExtra("idDeviceAccount", item.session.getIndex());
            // Request code 1, the same as the other launches from these rows; the lack of
            // idOneEntity and isModify sets it apart from the modify launch.
            item.getActivity().startActivityForResult(intent, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void onViewBound(View view) {
        // The listener is attached to the view found under getView(), not under the view argument.
        this.getView().findViewById(R.id.oneentityadd).setOnClickListener(new OneEntityAddClickListener(this));
    }
}
