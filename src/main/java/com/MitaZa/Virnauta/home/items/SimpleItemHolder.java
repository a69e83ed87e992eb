package com.MitaZa.Virnauta.home.items;

import android.widget.ImageView;
import android.widget.TextView;

import com.MitaZa.Common.Screen.ScreenBase;

/**
 * View holder for a plain row with three text fields and one icon, tied to the adapter that
 * created it.
 */
final class SimpleItemHolder extends ScreenBase
{
    final HomeListAdapter adapter;
    TextView              detailText;
    TextView              subtitleText;
    TextView              titleText;
    ImageView             imageIcon;

    SimpleItemHolder(HomeListAdapter adapter)
    {
        super();
        this.adapter = adapter;
    }
}
