/*
 * Background work for Main's search sheet. run loads sheetListB from the cache directory using the
 * search sheet name, interval and starting name held in Main, and onSuccess then shows it.
 */
package com.MitaZa.Virnauta;

import com.MitaZa.Common.image.WorkCallback;

/** async callback.
 */
final class SearchSheetTask implements WorkCallback {
    final Main parent;

    /**
     * injected by parent.
     * @param parent main activity
     */
    SearchSheetTask(final Main parent) {
        this.parent = parent;
    }

    @Override
    public boolean run() {
        boolean result = false;

        try {
            // An exception counts as a failed load, so onSuccess is not expected to follow.
            result = parent.sheetListB.loadCached(parent.getExternalCacheDir(), parent.searchSheetName, parent.searchInterval, parent.searchInitName);
        } catch (final Exception ex) {
            ex.printStackTrace();
        }

        return result;
    }

    @Override
    public void onSuccess() {
        try {
            // Shows the list that run has just filled.
            parent.sheetListB.display();
        } catch (final Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * A failed load leaves the search list unchanged.
     */
    @Override
    public void onFailure() {
        //empty
    }
}
