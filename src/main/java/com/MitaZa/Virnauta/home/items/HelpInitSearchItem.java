package com.MitaZa.Virnauta.home.items;

import android.app.Activity;
import android.content.Context;

import com.MitaZa.Common.Screen.ScreenView;
import com.MitaZa.Common.config.AppConfig;
import com.MitaZa.Common.config.StringResources;
import com.MitaZa.Common.webservice.FileBackedService;
import com.MitaZa.Virnauta.R;

/**
 * Search help row with only a layout and no action wiring.
 */
final class HelpInitSearchItem extends ScreenView
{
    final HomeListAdapter adapter;

    HelpInitSearchItem(HomeListAdapter adapter, Activity activity, Context context,
            String contactsTag, FileBackedService session, IconItemScreen cipher, AppConfig appConfig, StringResources rids)
    {
        super(activity, context, contactsTag, session, cipher, R.layout.screenitemhelpinitsearch, appConfig, rids);

        this.adapter = adapter;
    }
}
