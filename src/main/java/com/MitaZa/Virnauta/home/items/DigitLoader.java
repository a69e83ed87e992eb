/*
 * Thread whose only work is to post a DigitUpdater for one digit and image view onto the screen
 * activity's UI thread, where the image can be changed.
 */
package com.MitaZa.Virnauta.home.items;

import android.widget.ImageView;

final class DigitLoader extends Thread
{
    final MissionScreen screen;
    private final int digit;
    private final ImageView imageView;

    DigitLoader(MissionScreen screen, int digit, ImageView imageView) {
        this.screen = screen;
        this.digit = digit;
        this.imageView = imageView;
    }

    @Override
    public void run() {
        this.screen.activity.runOnUiThread(new DigitUpdater(this, this.digit, this.imageView));
    }
}
