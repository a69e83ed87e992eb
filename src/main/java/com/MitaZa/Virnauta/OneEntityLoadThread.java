/*
 * Background thread whose only work is posting a OneEntityLoadRunnable to the listener view's UI
 * thread.
 */
package com.MitaZa.Virnauta;

final class OneEntityLoadThread extends Thread {
    final OneEntityListener listener;

    OneEntityLoadThread(OneEntityListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        listener.view.runOnUiThread(new OneEntityLoadRunnable(this));
    }
}
