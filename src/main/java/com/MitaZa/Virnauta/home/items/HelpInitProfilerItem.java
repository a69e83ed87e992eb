/*
 * Shows the screenitemhelpinitprofiler row; binding attaches a HelpInitProfilerClickListener to
 * helpinitaction, and that listener's click calls openMyData, which starts the MyData_View
 * activity.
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
import com.MitaZa.Virnauta.MyData_View;
import com.MitaZa.Virnauta.R;

final class HelpInitProfilerItem extends ScreenView
{
    final HomeListAdapter adapter;

    HelpInitProfilerItem(HomeListAdapter adapter, Activity activity, Context context,
            String tag, FileBackedService session, IconItemScreen item, AppConfig appConfig, StringResources resources)
    {
        super(activity, context, tag, session, item, R.layout.screenitemhelpinitprofiler, appConfig, resources);

        this.adapter = adapter;
    }

    @Override
    public final void onViewBound(View viewItem)
    {
        // A fresh listener on each bind replaces the previous one on the view.
        this.getView().findViewById(R.id.helpinitaction).setOnClickListener(new HelpInitProfilerClickListener(this));
    }

    public final void openMyData()
    {
        try
        {
            // Same launch pattern as the main help item: the adapter's context builds the intent,
            // token and idDeviceAccount carry the tag and session index, and the activity starts
            // it with request code 1 so its onActivityResult gets the reply.
            Intent intent = new Intent(this.adapter.getContext(), MyData_View.class);
            intent.putExtra("token", this.tag);
            intent.putExtra("idDeviceAccount", this.session.getIndex());
            this.getActivity().startActivityForResult(intent, 1);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
