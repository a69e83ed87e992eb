/*
 * Runs on the UI thread to copy the entity held in entityStore into the photo, title, body and
 * promotional code widgets.
 */
package com.MitaZa.Virnauta;

import android.view.View;

import com.MitaZa.Common.image.ImageLoader;

final class OneEntityLoadRunnable implements Runnable {
    final OneEntityLoadThread thread;

    OneEntityLoadRunnable(OneEntityLoadThread thread) {
        this.thread = thread;
    }

    @Override
    public final void run() {
        try {
            //Load the one-entity data and photo on screen
            new ImageLoader(thread.listener.view, thread.listener.view.getBaseContext(), thread.listener.view.imageView,
                    thread.listener.view.entityStore.getPhoto(), false);
            //Load Title data
            thread.listener.view.titleView.setText(thread.listener.view.entityStore.getTitle().toString());
            //Load Body data
            thread.listener.view.bodyView.setText(thread.listener.view.entityStore.getBody().toString());
            //Load promotional code (kept hidden)
            thread.listener.view.promotionalCodeView.setText(thread.listener.view.entityStore.getPromotionalCode().toString());
            // The code text is set but hidden, keeping its space in the layout.
            thread.listener.view.promotionalCodeView.setVisibility(View.INVISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
