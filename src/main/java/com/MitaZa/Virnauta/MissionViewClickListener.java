/*
 * Click handler that calls Mission_View.loadEntityScreen with the owner's view; any exception from
 * that call is silently ignored.
 */
package com.MitaZa.Virnauta;

import android.view.View;

final class MissionViewClickListener implements View.OnClickListener {
    final MissionViewHandler owner;

    MissionViewClickListener(MissionViewHandler view) {
        this.owner = view;
    }

    @Override
    public final void onClick(View v) {
        try{
            Mission_View.loadEntityScreen(owner.view);
        }catch(Exception ex){
        }
    }
}
