/*
 * Click handler on the photo view that opens the photo picker for the handler's activity; it acts
 * like ActionClickListener and drops any exception.
 */
package com.MitaZa.Common.CustomActivity;

import android.view.View;

final class ImageClickListener implements View.OnClickListener {
    final MyDataHandler handler;

    ImageClickListener(MyDataHandler build) {
        this.handler = build;
    }

    public final void onClick(View v) {
        try {
            CustomActivityMyDataBase.showPhotoPicker(this.handler.activity, this.handler.activity);
        } catch(Exception ex) {
        }
        
    }
}
