/*
 * Handles the share button by building a ScreenRenderer from the owner's activity, the adapter's
 * context and a new AppConfig, then rendering into the activity's MainContentMain view with the
 * shortcut_app_title and shortcut_app_text strings.
 */
package com.MitaZa.Virnauta.home.items;

import android.view.View;

import com.MitaZa.Common.Screen.ScreenRenderer;
import com.MitaZa.Virnauta.R;
import com.MitaZa.Virnauta.config.AppConfig;

final class AppSocialShareListener implements View.OnClickListener
{
    final AppSocialItem owner;

    AppSocialShareListener(AppSocialItem owner)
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
            try
            {
                // The target view is looked up on the whole activity, not on this row, so that id
                // must exist in the activity's layout.
                new ScreenRenderer(o.getActivity(), o.adapter.getContext(), new AppConfig())
                .render(o.getActivity().findViewById(R.id.MainContentMain), new AppConfig(),
                        R.string.shortcut_app_title, R.string.shortcut_app_text);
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
