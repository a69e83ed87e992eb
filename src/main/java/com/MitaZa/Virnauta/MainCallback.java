/*
 * Receives progress, completion and result events for the Main activity. onProgress maps a request
 * code to an icon id, onComplete reloads the notification sheet, and onResult opens the
 * OneEntity_View screen for result code 15.
 */
package com.MitaZa.Virnauta;

import android.content.Intent;

import com.MitaZa.Common.notification.ProgressListener;
import com.MitaZa.Virnauta.view.OneEntityLink;

/** App progress callback.
 */
final class MainCallback implements ProgressListener {
    final Main main;

    /**
     * injected by parent.
     * @param parent - main activity
     */
    MainCallback(final Main parent) {
        this.main = parent;
    }

    @Override
    public int onProgress(final int requestCode) {
        // Looks up the icon id in Main's resource table for this request code.
        return main.getResourceIds().getNotificationIcon(requestCode);
    }

    @Override
    public void onComplete() {
        try {
            // Failures while reloading are swallowed so that a completed task never throws back to
            // its caller.
            Main.reloadNotificationSheet(main);
        } catch (final Exception ex) {
            // empty
        }
    }

    @Override
    public void onResult(final String token, final int accountId, final int resultCode, final String value) {
        switch (resultCode) {
            // The value is parsed as a OneEntityLink, and its id is passed to the new screen
            // together with the session token and account id under the extra keys "token",
            // "idDeviceAccount" and "idOneEntity".
            case 15: {
                final OneEntityLink oneentityLink = new OneEntityLink();
                main.getBaseContext();
                oneentityLink.parse(value);
                final int id = oneentityLink.getId();

                final Intent intent = new Intent(main.getBaseContext(), new OneEntity_View().getClass());
                intent.putExtra("token", token);
                intent.putExtra("idDeviceAccount", accountId);
                intent.putExtra("idOneEntity", id);

                main.startActivity(intent);
                break;
            }
            // Every other result code is ignored.
            default:
                break;
        }
    }
}
