package com.MitaZa.Virnauta;

import android.view.View;

/** virnauta menu click listener.
 */
final class VirnautaMenuClickListener implements View.OnClickListener {
    final MainLayoutCallback parent;

    /**
     * injected by parent.
     * @param parent main layout callback
     */
    VirnautaMenuClickListener(final MainLayoutCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(final View v) {
        try {
            Main.selectPanel(parent.main, 3);
        } catch (Exception ex) {
            //empty
        }
    }
}
