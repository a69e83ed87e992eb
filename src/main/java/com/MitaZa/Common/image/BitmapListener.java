/*
 * Receives the decoded bitmap, or null when the download or decoding failed.
 */
package com.MitaZa.Common.image;

import android.graphics.Bitmap;

public interface BitmapListener {

    public boolean accept(Bitmap img);

}
