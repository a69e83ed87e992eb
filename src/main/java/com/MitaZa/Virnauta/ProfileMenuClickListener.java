package com.MitaZa.Virnauta;

import android.view.View;

/** profile menu click listener.
 */
final class ProfileMenuClickListener implements View.OnClickListener {
    final MainLayoutCallback parent;

    /**
     * injected by parent.
     * @param parent main layout callback
     */
    ProfileMenuClickListener(final MainLayoutCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(final View v) {
        try {
            Main.selectPanel(parent.main, 5);
        } catch (Exception ex) {
            //empty
        }
    }
}
