/*
 * Keeps the adapter and four widget references for a simple row: a detail text, two name texts and
 * a photo image.
 */
package com.MitaZa.Virnauta.home.items;

import android.widget.ImageView;
import android.widget.TextView;

import com.MitaZa.Common.Screen.ScreenBase;

final class SimpleItemHolder extends ScreenBase
{
    final HomeListAdapter adapter;
    /**
     * The constructor sets only adapter, so these start null until assigned.
     */
    TextView              detail;
    TextView              nameAndLastNameNothing;
    TextView              nameAndLastName;
    ImageView             photo;

    SimpleItemHolder(HomeListAdapter adapter)
    {
        super();
        this.adapter = adapter;
    }
}
