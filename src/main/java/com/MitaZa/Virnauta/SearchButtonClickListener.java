package com.MitaZa.Virnauta;

import android.view.View;

/** search button click listener.
 */
final class SearchButtonClickListener implements View.OnClickListener {
    final MainLayoutCallback parent;

    /**
     * injected by parent.
     * @param parent main layout callback
     */
    SearchButtonClickListener(final MainLayoutCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(final View v) {
        try {
            Main.startSearch(parent.main);
        } catch (final Exception ex) {
            //empty
        }
    }
}
