package com.MitaZa.Virnauta;

import android.view.View;

/** logo hide notification click listener.
 */
final class LogoHideNotificationClickListener implements View.OnClickListener {
    final MainLayoutCallback parent;

    /**
     * injected by parent.
     * @param parent main layout callback
     */
    LogoHideNotificationClickListener(final MainLayoutCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(final View v) {
        try {
            Main.selectPanel(parent.main, 4);
        } catch (final Exception ex) {
            //empty
        }
    }
}
