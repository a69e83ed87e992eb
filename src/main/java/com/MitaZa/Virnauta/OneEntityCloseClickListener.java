package com.MitaZa.Virnauta;

import android.view.View;

/**
 * Closes the one-entity screen; exceptions are swallowed.
 */
final class OneEntityCloseClickListener implements View.OnClickListener {
    final OneEntityListener listener;

    OneEntityCloseClickListener(OneEntityListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        // A null view or a failing finish is ignored, so the click then does nothing.
        try{
            listener.view.finish();
        }catch(Exception ex){
        }
    }
}
