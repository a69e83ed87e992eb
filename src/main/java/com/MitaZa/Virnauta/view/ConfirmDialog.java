/*
 * Builds the shared confirm dialog with a new ResourceIds and shows it from the constructor, so
 * creating one displays it at once.
 */
package com.MitaZa.Virnauta.view;

import android.app.Activity;

import com.MitaZa.Virnauta.config.ResourceIds;

public final class ConfirmDialog extends com.MitaZa.Common.dialog.ConfirmDialog
{

    public ConfirmDialog(Activity activity, String title, String question, String yes, String no)
    {
        super(activity, title, question, yes, no, new ResourceIds());
        show();
    }
}
