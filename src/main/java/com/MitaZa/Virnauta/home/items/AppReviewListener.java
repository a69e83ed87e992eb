/*
 * Handles a click on the social row's review button by building a fresh AppRater from the owner's
 * activity, that activity's base context, and new AppConfig and ResourceIds objects, then calling
 * openMarketPage on it.
 */
package com.MitaZa.Virnauta.home.items;

import android.view.View;

import com.MitaZa.Common.rating.AppRater;
import com.MitaZa.Virnauta.config.ResourceIds;
import com.MitaZa.Virnauta.config.AppConfig;

final class AppReviewListener implements View.OnClickListener
{
    final AppSocialItem owner;

    AppReviewListener(AppSocialItem owner)
    {
        super();
        this.owner = owner;
    }

    @Override
    public final void onClick(View view)
    {
        try
        {
            AppSocialItem o = owner;
            // Each click builds its own rater, and a failure in building it or opening the page is
            // printed here instead of leaving the click callback.
            try
            {
                new AppRater(o.getActivity(), o.getActivity().getBaseContext(), new AppConfig(), new ResourceIds())
                .openMarketPage();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
