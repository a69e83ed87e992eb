/*
 * Receives the scaled bitmap that PhotoPicker delivers after processing a photo.
 */
package com.MitaZa.Common.image2;

import android.graphics.Bitmap;

public interface BitmapListener {
    void onBitmapReady(Bitmap b);
}
