/*
 * Opens OneEntity_Wizard to edit the tapped entity, passing the item's token, the host session
 * index, the entity id and isModify set to true. Failures in either try block are printed, not
 * rethrown.
 */
package com.MitaZa.Virnauta.home.items;

import android.content.Intent;
import android.view.View;

import com.MitaZa.Virnauta.OneEntity_Wizard;

final class OneEntityModifyListener implements View.OnClickListener {
    final OneEntityItem owner;

    OneEntityModifyListener(OneEntityItem owner) { this.owner = owner; }
    public final void onClick(View v) {
        try {
            OneEntityItem item = this.owner;
            try {
                Intent intent = new Intent(item.host.getActivity(), OneEntity_Wizard.class);
                intent.putExtra("token", item.token);
                intent.putExtra("idDeviceAccount", item.host.getSession().getIndex());
                intent.putExtra("idOneEntity", item.getItem().getId());
                // isModify and idOneEntity set this launch apart from OneEntityAddItem's, which
                // sends only token and idDeviceAccount.
                intent.putExtra("isModify", true);
                item.getActivity().startActivityForResult(intent, 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
