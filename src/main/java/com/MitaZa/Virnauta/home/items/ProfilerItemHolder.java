/*
 * Holds a profiler row's image and text widget references plus the creating adapter, as a
 * ScreenBase subclass.
 */
package com.MitaZa.Virnauta.home.items;

import android.widget.ImageView;
import android.widget.TextView;

import com.MitaZa.Common.Screen.ScreenBase;

final class ProfilerItemHolder extends ScreenBase
{
    final HomeListAdapter adapter;
    /**
     * Only adapter is set by the constructor; these widget fields stay null until a caller assigns
     * them.
     */
    ImageView             imageDeviceAccountFrom;
    TextView              body;
    TextView              contentDeviceAccountFrom;
    ImageView             imageModify;
    ImageView             imageRemove;
    TextView              title;
    TextView              enabled;
    ImageView             imagePhoto;

    ProfilerItemHolder(HomeListAdapter adapter)
    {
        super();
        this.adapter = adapter;
    }
}
