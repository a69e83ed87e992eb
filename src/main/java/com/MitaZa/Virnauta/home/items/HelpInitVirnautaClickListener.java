/*
 * Click listener that HelpInitVirnautaItem attaches to its helpinitaction view, holding that item
 * as its final owner.
 */
package com.MitaZa.Virnauta.home.items;

import android.view.View;

final class HelpInitVirnautaClickListener implements View.OnClickListener
{
    final HelpInitVirnautaItem owner;

    HelpInitVirnautaClickListener(HelpInitVirnautaItem owner)
    {
        super();
        this.owner = owner;
    }

    @Override
    public final void onClick(View view)
    {
    }
}
