/*
 * Routes a click on the profiler help row's action view to HelpInitProfilerItem.openMyData,
 * printing any exception rather than letting it leave the click callback.
 */
package com.MitaZa.Virnauta.home.items;

import android.view.View;

final class HelpInitProfilerClickListener implements View.OnClickListener
{
    final HelpInitProfilerItem owner;

    HelpInitProfilerClickListener(HelpInitProfilerItem owner)
    {
        super();
        this.owner = owner;
    }

    @Override
    public final void onClick(View view)
    {
        try
        {
            owner.openMyData();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
