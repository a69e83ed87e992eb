/*
 * Renders the app-social row with the screenitemappsocial layout and wires its share, review,
 * contact and more buttons to listeners that each keep a reference back to this item. The share,
 * review and more listeners work through the item's activity and adapter, while the contact
 * listener calls back into openContactView to start the Contact_View activity.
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
import com.MitaZa.Virnauta.Contact_View;
import com.MitaZa.Virnauta.R;

final class AppSocialItem extends ScreenView
{
    final HomeListAdapter adapter;

    AppSocialItem(HomeListAdapter adapter, Activity activity, Context context,
            String tag, FileBackedService session, IconItemScreen item, AppConfig appConfig, StringResources resources)
    {
        super(activity, context, tag, session, item, R.layout.screenitemappsocial, appConfig, resources);

        this.adapter = adapter;
    }

    final void openContactView()
    {
        try
        {
            Intent intent = new Intent(this.getActivity(), Contact_View.class);
            // The inherited tag goes out as the token extra and the session's getIndex() as
            // idDeviceAccount, the same pair HelpInitMainItem and HelpInitProfilerItem send.
            intent.putExtra("token", this.tag);
            intent.putExtra("idDeviceAccount", this.session.getIndex());
            // Started through the activity, so its onActivityResult gets the reply with request
            // code 1.
            this.getActivity().startActivityForResult(intent, 1);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public final void onViewBound(View viewItem)
    {
        // Each id must exist in the bound layout; findViewById returns null otherwise and
        // setOnClickListener would throw.
        this.getView().findViewById(R.id.appSharing).setOnClickListener(new AppSocialShareListener(this));
        this.getView().findViewById(R.id.appReview).setOnClickListener(new AppReviewListener(this));
        this.getView().findViewById(R.id.appContactus).setOnClickListener(new AppContactListener(this));
        this.getView().findViewById(R.id.appMore).setOnClickListener(new AppMoreListener(this));
    }
}
