/*
 * Routes a click to the owning AppSocialItem's openContactView, catching and printing any
 * exception so it does not escape Android's click dispatch.
 */
package com.MitaZa.Virnauta.home.items;

import android.view.View;

final class AppContactListener implements View.OnClickListener
{
    final AppSocialItem owner;

    AppContactListener(AppSocialItem owner)
    {
        super();
        this.owner = owner;
    }

    @Override
    public final void onClick(View view)
    {
        try
        {
            owner.openContactView();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
