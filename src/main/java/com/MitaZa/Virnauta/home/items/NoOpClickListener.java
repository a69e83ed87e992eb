/*
 * Ignores every click, so the view it is set on reacts to taps without any action on its
 * MissionScreen owner.
 */
package com.MitaZa.Virnauta.home.items;

import android.view.View;

/** Click listener that does nothing. */
final class NoOpClickListener implements View.OnClickListener {
    final MissionScreen owner;

    NoOpClickListener(MissionScreen owner) { this.owner = owner; }
    public final void onClick(View v) {
    }
}
