/*
 * Gets the bitmap picked for an entity photo in OneEntity_Wizard. It shows the bitmap, records
 * that the photo changed and moves the wizard to the next page.
 */
package com.MitaZa.Virnauta;

import android.graphics.Bitmap;

import com.MitaZa.Common.image2.BitmapListener;

/** Photo load callback.
 */
final class PhotoLoadCallback implements BitmapListener {
    final OneEntityWizardCallback parent;

    /**
     * injected by parent.
     * @param parent hold wizard callback.
     */
    PhotoLoadCallback(final OneEntityWizardCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onBitmapReady(final Bitmap bitmap) {
        parent.wizard.photoIcon.setImageBitmap(bitmap);
        // This flag lets a new entity pass page 1 in OneEntityWizardCallback.canGoNext and makes
        // isCompleted upload the photo when editing.
        parent.wizard.photoChanged = Boolean.TRUE;
        // Moves to the next page by itself, without a separate tap on next.
        parent.wizard.nextPage();
    }
}
