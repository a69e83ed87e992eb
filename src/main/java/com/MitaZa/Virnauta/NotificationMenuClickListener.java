package com.MitaZa.Virnauta;

import android.view.View;

/** notification menu click listener.
 */
final class NotificationMenuClickListener implements View.OnClickListener {
    final MainLayoutCallback parent;

    /**
     * injected by parent.
     * @param parent main layout callback
     */
    NotificationMenuClickListener(final MainLayoutCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(final View v) {
        try {
            Main.selectPanel(parent.main, 4);
        } catch (Exception ex) {
            //empty
        }
    }
}
