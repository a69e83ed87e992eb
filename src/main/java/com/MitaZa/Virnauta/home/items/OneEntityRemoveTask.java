/*
 * Performs the delete for a confirmed removal. run asks an OneEntityService built with the session
 * codec to remove the entity, using the activity's external cache directory, the token, the
 * session index and the item id. It returns the service's result, or false on an exception.
 * onSuccess does nothing, and onFailure shows a ws_sending_error toast with the error toast
 * layout.
 */
package com.MitaZa.Virnauta.home.items;

import com.MitaZa.Common.image.WorkCallback;
import com.MitaZa.Virnauta.R;
import com.MitaZa.Virnauta.view.ConfigStore;
import com.MitaZa.Virnauta.contact.OneEntityService;

final class OneEntityRemoveTask implements WorkCallback {
    final OneEntityRemoveConfirm owner;

    OneEntityRemoveTask(OneEntityRemoveConfirm owner) { this.owner = owner; }
    public final boolean run() {
        boolean result = true;
        try {
            result = new OneEntityService(this.owner.owner.host.getSession().getCodec()).removeOneEntity(this.owner.owner.activity.getExternalCacheDir(), this.owner.owner.token, this.owner.owner.host
                    .getSession().getIndex(), this.owner.owner.getItem().getId());
        } catch (Exception exception) {
            exception.printStackTrace();
            result = false;
        }
        return result;
    }

    public final void onSuccess() {
    }

    public final void onFailure() {
        new ConfigStore();
        ConfigStore.showLayoutToast(this.owner.owner.activity.getBaseContext(), this.owner.owner.activity.getResources().getString(R.string.ws_sending_error), R.layout.mycustom_toast_error);
    }
}
