/*
 * Shows the screenitemmainspace layout for MainSpace rows; its creation hook only runs
 * ScreenView's version, and its binding override attaches no listeners, unlike the help and social
 * items.
 */
package com.MitaZa.Virnauta.home.items;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.MitaZa.Common.Screen.ScreenView;
import com.MitaZa.Common.config.AppConfig;
import com.MitaZa.Common.config.StringResources;
import com.MitaZa.Common.webservice.FileBackedService;
import com.MitaZa.Virnauta.R;

final class MainSpaceItem extends ScreenView
{
    final HomeListAdapter adapter;

    MainSpaceItem(HomeListAdapter adapter, Activity activity, Context context,
            String tag, FileBackedService session, IconItemScreen item, AppConfig appConfig, StringResources resources)
    {
        super(activity, context, tag, session, item, R.layout.screenitemmainspace, appConfig, resources);

        this.adapter = adapter;
    }

    @Override
    public final void onViewCreated(View viewItem)
    {
        // Keeps the base setup in place; leaving this call out would skip whatever ScreenView does
        // on creation.
        super.onViewCreated(viewItem);
    }

    @Override
    public final void onViewBound(View viewItem)
    {
    }
}
