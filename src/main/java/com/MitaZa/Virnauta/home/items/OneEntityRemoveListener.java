/*
 * Handles the remove icon of a one-entity row by showing a ConfirmDialog built from the
 * customdialogoneentityremove title, question and yes and no captions. The deletion itself is
 * started from OneEntityRemoveConfirm.
 */
package com.MitaZa.Virnauta.home.items;

import android.view.View;

import com.MitaZa.Virnauta.R;
import com.MitaZa.Virnauta.view.ConfirmDialog;

final class OneEntityRemoveListener implements View.OnClickListener {
    final OneEntityItem owner;

    OneEntityRemoveListener(OneEntityItem owner) { this.owner = owner; }
    public final void onClick(View v) {
        try {
            OneEntityItem item = this.owner;
            try {
                ConfirmDialog dialog = new ConfirmDialog(item.activity,
                        item.activity.getResources().getString(R.string.customdialogoneentityremove_title),
                        item.activity.getResources().getString(R.string.customdialogoneentityremove_question),
                        item.activity.getResources().getString(R.string.customdialogoneentityremove_yes_caption),
                        item.activity.getResources().getString(R.string.customdialogoneentityremove_no_caption));
                // The confirm listener is attached before show(), so a yes answer reaches
                // OneEntityRemoveConfirm.
                dialog.setListener(new OneEntityRemoveConfirm(item));
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
