/*
 * Click handler that opens the photo picker for the handler's activity, passing that activity as
 * both arguments; exceptions are caught and dropped.
 */
package com.MitaZa.Common.CustomActivity;

import android.view.View;

final class ActionClickListener implements View.OnClickListener {
    final MyDataHandler handler;

    ActionClickListener(MyDataHandler handler) {
        this.handler = handler;
    }

    public final void onClick(View v) {
        try {
            CustomActivityMyDataBase.showPhotoPicker(this.handler.activity, this.handler.activity);
        } catch(Exception ex) {
        }
        
    }
}
