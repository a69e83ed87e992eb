package com.MitaZa.Virnauta;

import android.graphics.Bitmap;

import com.MitaZa.Common.image2.BitmapListener;

/**
 * Receives the picked bitmap, shows it, marks the photo as changed and moves the wizard on.
 */
final class MissionPhotoListener implements BitmapListener {
    final MissionWizardListener wizard;

    MissionPhotoListener(MissionWizardListener listener) {
        this.wizard = listener;
    }

    @Override
    public final void onBitmapReady(Bitmap paramBitmap) {
        wizard.wizard.photoIcon.setImageBitmap(paramBitmap);
        // Setting photoChanged lets step 1 pass and makes complete upload the new photo.
        wizard.wizard.photoChanged = true;
        wizard.wizard.nextPage();
    }
}
