package com.MitaZa.Virnauta;

import android.view.View;

/** home menu click listener.
 */
final class HomeMenuClickListener implements View.OnClickListener {
    final MainLayoutCallback parent;

    /**
     * injected by parent.
     * @param parent main layout callback
     */
    HomeMenuClickListener(final MainLayoutCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(final View v) {
        try {
            Main.selectPanel(parent.main, 1);
        } catch (Exception ex) {
            //empty
        }
    }
}
