/*
 * Runs on the UI thread to copy the mission held in the view's missionStore into its image, title,
 * body and date widgets.
 */
package com.MitaZa.Virnauta;

import android.view.View;

import com.MitaZa.Common.image.ImageLoader;

final class MissionLoadRunnable implements Runnable {
    final MissionLoadThread thread;

    MissionLoadRunnable(MissionLoadThread thread) {
        this.thread = thread;
    }

    @Override
    public final void run() {
        try {
            //Load the mission data on screen
            new ImageLoader(thread.owner.view, thread.owner.view.getBaseContext(), thread.owner.view.imageView, thread.owner.view.missionStore.getPhoto(), false);
            //Title data
            thread.owner.view.titleView.setText(thread.owner.view.missionStore.getTitle().toString());
            //Body data
            thread.owner.view.bodyView.setText(thread.owner.view.missionStore.getBody().toString());
            //Date data
            thread.owner.view.dateView.setText(thread.owner.view.missionStore.getDepartureDate().toString());
            // The date text is still set, but this call hides it and keeps its space in the
            // layout.
            thread.owner.view.dateView.setVisibility(View.INVISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
