/*
 * Forwards a click to the owning MissionScreen by calling its onViewCreated with the clicked view,
 * and prints any exception instead of rethrowing it.
 */
package com.MitaZa.Virnauta.home.items;

import android.view.View;

/** Listener implementation for item clicks. */
final class ItemClickListener implements View.OnClickListener {
    final MissionScreen owner;

    ItemClickListener(MissionScreen owner) { this.owner = owner; }
    public final void onClick(View v) {
        try {
            this.owner.onViewCreated(v);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
