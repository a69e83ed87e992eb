package com.MitaZa.Virnauta.view;

import android.app.Activity;

import com.MitaZa.Virnauta.config.ResourceIds;

public final class ConfirmDialog extends com.MitaZa.Common.dialog.ConfirmDialog
{

    public ConfirmDialog(Activity activity, String s, String s1, String s2, String s3)
    {
        // Passes this app's resource ids to the shared dialog and shows it right away on
        // construction.
        super(activity, s, s1, s2, s3, new ResourceIds());
        show();
    }
}
