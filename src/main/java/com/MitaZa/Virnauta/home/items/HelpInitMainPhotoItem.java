package com.MitaZa.Virnauta.home.items;

import android.app.Activity;
import android.content.Context;

import com.MitaZa.Common.Screen.ScreenView;
import com.MitaZa.Common.config.AppConfig;
import com.MitaZa.Common.config.StringResources;
import com.MitaZa.Common.webservice.FileBackedService;
import com.MitaZa.Virnauta.R;

/**
 * Help row with only a layout: no action listener and no behaviour beyond the base view.
 */
final class HelpInitMainPhotoItem extends ScreenView
{
    final HomeListAdapter adapter;

    HelpInitMainPhotoItem(HomeListAdapter adapter, Activity activity, Context context,
            String contactsTag, FileBackedService session, IconItemScreen cipher, AppConfig appConfig, StringResources rids)
    {
        super(activity, context, contactsTag, session, cipher, R.layout.screenitemhelpinitmainphoto, appConfig, rids);

        this.adapter = adapter;
    }
}
