/*
 * Background thread whose only work is posting a MissionLoadRunnable to the owner view's UI
 * thread.
 */
package com.MitaZa.Virnauta;

final class MissionLoadThread extends Thread {
    final MissionViewHandler owner;

    MissionLoadThread(MissionViewHandler handler) {
        this.owner = handler;
    }

    @Override
    public final void run() {
        owner.view.runOnUiThread(new MissionLoadRunnable(this));
    }
}
