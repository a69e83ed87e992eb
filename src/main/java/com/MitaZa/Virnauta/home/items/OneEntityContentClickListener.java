/*
 * Forwards a tap on the row's main content to OneEntityItem.onViewCreated, which opens
 * OneEntity_View for that entity; exceptions are printed.
 */
package com.MitaZa.Virnauta.home.items;

import android.view.View;

/** Listener implementation for item clicks. */
final class OneEntityContentClickListener implements View.OnClickListener {
    final OneEntityItem owner;

    OneEntityContentClickListener(OneEntityItem owner) { this.owner = owner; }
    public final void onClick(View v) {
        try {
            this.owner.onViewCreated(v);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
}
