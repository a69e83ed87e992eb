/*
 * Shows the screenitemhelpinitmain row and, once bound, makes its helpinitaction view launch the
 * Init_Wizard activity through a HelpInitMainClickListener that calls openWizard.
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
import com.MitaZa.Virnauta.Init_Wizard;
import com.MitaZa.Virnauta.R;

final class HelpInitMainItem extends ScreenView
{
    final HomeListAdapter adapter;

    HelpInitMainItem(HomeListAdapter adapter, Activity activity, Context context,
            String tag, FileBackedService session, IconItemScreen item, AppConfig appConfig, StringResources resources)
    {
        super(activity, context, tag, session, item, R.layout.screenitemhelpinitmain, appConfig, resources);

        this.adapter = adapter;
    }

    public final void openWizard()
    {
        try
        {
            // The intent is built with the adapter's context but started through the item's
            // activity, which receives the result for request code 1.
            Intent intent = new Intent(this.adapter.getContext(), Init_Wizard.class);
            // Sends the inherited tag as token and the session's getIndex() as idDeviceAccount.
            intent.putExtra("token", this.tag);
            intent.putExtra("idDeviceAccount", this.session.getIndex());
            this.getActivity().startActivityForResult(intent, 1);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        catch (Throwable e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public final void onViewBound(View viewItem)
    {
        this.getView().findViewById(R.id.helpinitaction).setOnClickListener(new HelpInitMainClickListener(this));
    }
}
