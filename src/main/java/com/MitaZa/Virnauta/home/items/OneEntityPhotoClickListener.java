/*
 * A tap on the entity photo takes the same path as a content tap: OneEntityItem.onViewCreated
 * opens OneEntity_View.
 */
package com.MitaZa.Virnauta.home.items;

import android.view.View;

final class OneEntityPhotoClickListener implements View.OnClickListener {
    final OneEntityItem owner;

    OneEntityPhotoClickListener(OneEntityItem owner) { this.owner = owner; }
    public final void onClick(View v) {
        try {
            this.owner.onViewCreated(v);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
