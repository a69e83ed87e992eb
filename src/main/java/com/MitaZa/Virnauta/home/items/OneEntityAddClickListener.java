/*
 * Click handler for the add-entity row: it calls OneEntityAddItem.openOneEntityWizard on its owner
 * and prints any exception instead of rethrowing it.
 */
package com.MitaZa.Virnauta.home.items;

import android.view.View;

final class OneEntityAddClickListener implements View.OnClickListener {
    final OneEntityAddItem owner;

    OneEntityAddClickListener(OneEntityAddItem owner) { this.owner = owner; }
    public final void onClick(View v) {
        try {
            OneEntityAddItem.openOneEntityWizard(this.owner);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
