/*
 * Thread that only posts a ScreenLoadRunnable for its handler's activity to that activity's UI
 * thread.
 */
package com.MitaZa.Common.CustomActivity;

final class ScreenLoadThread extends Thread {
    final ScreenHandler handler;

    ScreenLoadThread(ScreenHandler handler) {
        super();

        this.handler = handler;
    }

    public final void run() {
        this.handler.activity.runOnUiThread(new ScreenLoadRunnable(this));
    }
}
