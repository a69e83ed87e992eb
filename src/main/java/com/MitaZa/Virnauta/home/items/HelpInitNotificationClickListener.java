/*
 * Click listener that HelpInitNotificationItem attaches to its helpinitaction view, holding that
 * item as its final owner.
 */
package com.MitaZa.Virnauta.home.items;

import android.view.View;

final class HelpInitNotificationClickListener implements View.OnClickListener
{
    final HelpInitNotificationItem owner;

    HelpInitNotificationClickListener(HelpInitNotificationItem owner)
    {
        super();
        this.owner = owner;
    }

    @Override
    public final void onClick(View view)
    {
    }
}
