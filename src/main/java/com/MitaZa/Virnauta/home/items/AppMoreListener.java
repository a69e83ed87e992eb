/*
 * Handles a click on the social row's more button by building a fresh AppRater from the owner's
 * activity, that activity's base context, and new AppConfig and ResourceIds objects, then calling
 * openDeveloperPage on it.
 */
package com.MitaZa.Virnauta.home.items;

import android.view.View;

import com.MitaZa.Common.rating.AppRater;
import com.MitaZa.Virnauta.config.ResourceIds;
import com.MitaZa.Virnauta.config.AppConfig;

final class AppMoreListener implements View.OnClickListener
{
    final AppSocialItem owner;

    AppMoreListener(AppSocialItem owner)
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
            // Nothing is cached between clicks, and a failure in building the rater or opening the
            // page is printed here instead of leaving the click callback.
            try
            {
                new AppRater(o.getActivity(), o.getActivity().getBaseContext(), new AppConfig(), new ResourceIds())
                .openDeveloperPage();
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
