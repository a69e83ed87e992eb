package com.MitaZa.Virnauta;

import android.view.View;

/** search menu click listener.
 */
final class SearchMenuClickListener implements View.OnClickListener {
    final MainLayoutCallback parent;

    /**
     * injected by parent.
     * @param parent main layout callback
     */
    SearchMenuClickListener(final MainLayoutCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(final View v) {
        try {
            Main.selectPanel(parent.main, 2);
        } catch (Exception ex) {
            //empty
        }
    }
}
