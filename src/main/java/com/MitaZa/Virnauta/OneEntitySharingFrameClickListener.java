/*
 * Click handler on the sharing frame that calls OneEntity_View.loadEntityScreen with the
 * listener's view and silently ignores any exception.
 */
package com.MitaZa.Virnauta;

import android.view.View;

final class OneEntitySharingFrameClickListener implements View.OnClickListener {
    final OneEntityListener listener;

    OneEntitySharingFrameClickListener(OneEntityListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        try{
            //Share entity content
            OneEntity_View.loadEntityScreen(listener.view);
        }catch(Exception ex){
        }
    }
}
