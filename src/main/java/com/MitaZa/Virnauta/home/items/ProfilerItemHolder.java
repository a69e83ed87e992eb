package com.MitaZa.Virnauta.home.items;

import android.widget.ImageView;
import android.widget.TextView;

import com.MitaZa.Common.Screen.ScreenBase;

/**
 * View holder for the richer profiler row: avatar, left and right images, icon and four text
 * fields, plus the adapter that created it.
 */
final class ProfilerItemHolder extends ScreenBase
{
    final HomeListAdapter adapter;
    ImageView             imageAvatar;
    TextView              detailText;
    TextView              subtitleText;
    ImageView             imageLeft;
    ImageView             imageRight;
    TextView              titleText;
    TextView              footerText;
    ImageView             imageIcon;

    ProfilerItemHolder(HomeListAdapter adapter)
    {
        super();
        this.adapter = adapter;
    }
}
