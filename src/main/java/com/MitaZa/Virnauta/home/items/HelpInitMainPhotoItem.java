/*
 * Shows the screenitemhelpinitmainphoto layout for HelpInitMainPhoto rows. It keeps the creating
 * adapter in a final field and overrides no ScreenView hook, so creation and binding follow the
 * base class as they are.
 */
package com.MitaZa.Virnauta.home.items;

import android.app.Activity;
import android.content.Context;

import com.MitaZa.Common.Screen.ScreenView;
import com.MitaZa.Common.config.AppConfig;
import com.MitaZa.Common.config.StringResources;
import com.MitaZa.Common.webservice.FileBackedService;
import com.MitaZa.Virnauta.R;

final class HelpInitMainPhotoItem extends ScreenView
{
    final HomeListAdapter adapter;

    HelpInitMainPhotoItem(HomeListAdapter adapter, Activity activity, Context context,
            String tag, FileBackedService session, IconItemScreen item, AppConfig appConfig, StringResources resources)
    {
        super(activity, context, tag, session, item, R.layout.screenitemhelpinitmainphoto, appConfig, resources);

        this.adapter = adapter;
    }
}
