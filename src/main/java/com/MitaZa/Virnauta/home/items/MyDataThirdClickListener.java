/*
 * Sends a click to its MyDataItem's openMyDataView, printing any exception so it stays inside the
 * click callback; the other three MyData listeners do the same.
 */
package com.MitaZa.Virnauta.home.items;

import android.view.View;

final class MyDataThirdClickListener implements View.OnClickListener
{
    final MyDataItem owner;

    MyDataThirdClickListener(MyDataItem owner)
    {
        super();
        this.owner = owner;
    }

    @Override
    public final void onClick(View view)
    {
        try
        {
            this.owner.openMyDataView();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
