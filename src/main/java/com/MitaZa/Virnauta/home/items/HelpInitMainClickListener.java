/*
 * Routes a click on the main help row's action view to HelpInitMainItem.openWizard, printing any
 * exception rather than letting it leave the click callback.
 */
package com.MitaZa.Virnauta.home.items;

import android.view.View;

final class HelpInitMainClickListener implements View.OnClickListener
{
    final HelpInitMainItem owner;

    HelpInitMainClickListener(HelpInitMainItem owner)
    {
        super();
        this.owner = owner;
    }

    @Override
    public final void onClick(View view)
    {
        try
        {
            owner.openWizard();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
