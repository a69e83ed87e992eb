/*
 * Callbacks for PromotionalCode_View, the screen where a promotional code is entered and sent.
 * loadViews finds the code field, creates the DeviceAccountWebService store and sets its index
 * from the "idDeviceAccount" extra. checkPermission rejects an empty code with a warning, and
 * checkRecipient sends the code for the given token and account.
 */
package com.MitaZa.Virnauta;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.MitaZa.Common.CustomActivity.MessageScreenCallbacks;
import com.MitaZa.Common.ui.ToastHelper;
import com.MitaZa.Virnauta.contact.DeviceAccountWebService;

/** View callbacks.
 */
final class PromotionalCodeCallback implements MessageScreenCallbacks {
    final PromotionalCode_View parent;

    /**
     * injected by parent.
     * @param parent - promotional code view
     */
    PromotionalCodeCallback(final PromotionalCode_View parent) {
        this.parent = parent;
    }

    @Override
    public int getItemCount(final int index) {
        // Returns the view's resource-table icon id for this index, not a count.
        return parent.getResourceIds().getNotificationIcon(index);
    }

    @Override
    public Boolean checkPermission(final ToastHelper toastHelper) {
        Boolean valid;

        try {
            valid = Boolean.TRUE;

            // The text is not trimmed, so a code of only spaces passes this check and is sent as
            // it is.
            if (parent.codeView.getText().toString().length() == 0) {
                valid = Boolean.FALSE;
                toastHelper.showWarning(parent.getBaseContext(), parent.getResources().getString(R.string.promotionalcode_code_error_caption));
            }
        } catch (final Exception ex) {
            valid = Boolean.FALSE;
            ex.printStackTrace();
        }

        return valid;
    }

    @Override
    public Boolean checkRecipient(final String token, final int accountId) {
        try {
            // The service's answer is returned directly; an exception gives false.
            return parent.promoStore.setPromotionalCode(parent.getExternalCacheDir(), token, accountId, parent.codeView.getText().toString());
        } catch (final Exception ex) {
            ex.printStackTrace();
        }

        return Boolean.FALSE;
    }

    @Override
    public Boolean saveMessage() {
        // Always reports success; nothing is saved locally.
        return Boolean.TRUE;
    }

    @Override
    public void loadViews() {
        parent.codeView = (TextView) parent.findViewById(R.id.code);

        // Built before the intent is read, because the account id is stored on this instance.
        parent.promoStore = new DeviceAccountWebService(parent.getCipher(), parent.getResourceIds());

        final Intent intent = parent.getIntent();

        // Without the extra, the store's index is not set.
        if (intent.getExtras() != null) {
            if (intent.getExtras().containsKey("idDeviceAccount")) {
                final Bundle extras = intent.getExtras();
                final int id = extras.getInt("idDeviceAccount");

                parent.promoStore.setIndex(id);
            }
        }
    }

    /**
     * Nothing to refresh on this screen.
     */
    @Override
    public void refresh() {
    }
}
