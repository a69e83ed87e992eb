/*
 * Shows the screenitemhelpinitvirnauta layout for HelpInitVirnauta rows and, in its binding hook,
 * attaches a HelpInitVirnautaClickListener that holds this item to the helpinitaction view.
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

final class HelpInitVirnautaItem extends ScreenView
{
    final HomeListAdapter adapter;

    HelpInitVirnautaItem(HomeListAdapter adapter, Activity activity, Context context,
            String tag, FileBackedService session, IconItemScreen item, AppConfig appConfig, StringResources resources)
    {
        super(activity, context, tag, session, item, R.layout.screenitemhelpinitvirnauta, appConfig, resources);

        this.adapter = adapter;
    }

    @Override
    public final void onViewBound(View viewItem)
    {
        // Each bind installs a new listener, replacing any earlier one; the layout must contain
        // helpinitaction, or findViewById returns null and the call throws.
        this.getView().findViewById(R.id.helpinitaction).setOnClickListener(new HelpInitVirnautaClickListener(this));
    }
}
