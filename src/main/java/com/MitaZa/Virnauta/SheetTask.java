/*
 * Background work for Main's virnauta sheet. run loads sheetListC from the cache directory using
 * the sheet name, interval and starting name held in Main, and onSuccess then shows it.
 */
package com.MitaZa.Virnauta;

import com.MitaZa.Common.image.WorkCallback;

/** sheet task callback.
 */
final class SheetTask implements WorkCallback {
    final Main parent;

    /**
     * injected by parent.
     * @param parent main activity
     */
    SheetTask(final Main parent) {
        this.parent = parent;
    }

    @Override
    public boolean run() {
        boolean result = false;

        try {
            // An exception counts as a failed load, so onSuccess is not expected to follow.
            result = parent.sheetListC.loadCached(parent.getExternalCacheDir(), parent.virnautaSheetName, parent.virnautaInterval, parent.virnautaInitName);
        } catch (final Exception ex) {
            ex.printStackTrace();
        }

        return result;
    }

    @Override
    public void onSuccess() {
        try {
            // Shows the list that run has just filled.
            parent.sheetListC.display();
        } catch (final Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * A failed load leaves the list unchanged.
     */
    @Override
    public void onFailure() {
        //empty
    }
}
