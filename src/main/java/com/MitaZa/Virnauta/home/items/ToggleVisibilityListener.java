/*
 * Expands a mission's text on tap by hiding the short body and showing the full body in the
 * owner's holder; nothing here switches back.
 */
package com.MitaZa.Virnauta.home.items;

import android.view.View;

final class ToggleVisibilityListener implements View.OnClickListener {
    final MissionScreen owner;

    ToggleVisibilityListener(MissionScreen owner) { this.owner = owner; }
    public final void onClick(View v) {
        try {
            this.owner.holder.bodyShort.setVisibility(View.GONE);
            this.owner.holder.body.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
