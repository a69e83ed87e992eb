package com.MitaZa.Virnauta;

import android.view.View;

/**
 * Forwards the click to the view's share action; exceptions are swallowed.
 */
final class OneEntityShareClickListener implements View.OnClickListener {

    final OneEntityListener listener;

    OneEntityShareClickListener(OneEntityListener oneEntityMessageScreenSender) {
        this.listener = oneEntityMessageScreenSender;
    }

    @Override
    public final void onClick(View v) {
        try{
            //Share entity content
            listener.view.share();
        }catch(Exception ex){
        }
    }
}
