/*
 * Background work for Main's first sheet list. run loads sheetListA from the app's external files
 * directory, and onSuccess then shows it.
 */
package com.MitaZa.Virnauta;

import com.MitaZa.Common.image.WorkCallback;

/** init task callback.
 */
final class MainStorageTask implements WorkCallback {
    final Main parent;

    /**
     * Injected by parent.
     * @param parent main activity
     */
    MainStorageTask(final Main parent) {
        this.parent = parent;
    }

    @Override
    public boolean run() {
        boolean result = false;

        try {
            // Passing null asks Android for the app's top-level external files directory; an
            // exception counts as a failed load.
            result = parent.sheetListA.loadFromFiles(parent.getExternalFilesDir(null));
        } catch (final Exception ex) {
            ex.printStackTrace();
        }

        return result;
    }

    @Override
    public void onSuccess() {
        try {
            // Runs only after run reported true, so the list shows the data that was just loaded.
            parent.sheetListA.display();
        } catch (final Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * A failed load leaves the list as it was.
     */
    @Override
    public void onFailure() {
        //empty
    }
}
