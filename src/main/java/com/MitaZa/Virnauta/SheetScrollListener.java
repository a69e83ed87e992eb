/*
 * Slides Main's header out of view once the first sheet list is scrolled past its first item, and
 * slides it back when the first item is visible again. Main.headerShown records the current state,
 * so each change runs one animation.
 */
package com.MitaZa.Virnauta;

import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;

/** scroll listener.
 */
final class SheetScrollListener implements AbsListView.OnScrollListener {
    final MainLayoutCallback parent;

    /**
     * injected by parent.
     * @param owner layout callback
     */
    SheetScrollListener(final MainLayoutCallback owner) {
        this.parent = owner;
    }

    @Override
    public void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {
        // An empty list never moves the header.
        if (totalItemCount > 0) {
            if (firstVisibleItem > 0) {
                // The flag stops a new animation from starting on every scroll event while the
                // list keeps moving.
                if (parent.main.headerShown) {
                    parent.main.headerShown = Boolean.FALSE;

                    // Moves up by the header's own height; for a header 120 pixels tall, it goes
                    // from 0 to -120 on the Y axis over 350 ms.
                    final TranslateAnimation aniSlide = new TranslateAnimation(0, 0, 0, parent.main.header.getHeight() * -1);

                    aniSlide.setDuration(350);
                    // Keeps the header at the end position after the animation, since the view is
                    // not moved otherwise.
                    aniSlide.setFillAfter(true);
                    parent.main.header.startAnimation(aniSlide);
                }
            } else {
                if (!parent.main.headerShown) {
                    parent.main.headerShown = Boolean.TRUE;

                    // The reverse move, from -height back to 0, runs only if the header was
                    // hidden.
                    final TranslateAnimation aniSlide = new TranslateAnimation(0, 0, parent.main.header.getHeight() * -1, 0);

                    aniSlide.setDuration(350);
                    aniSlide.setFillAfter(true);
                    parent.main.header.startAnimation(aniSlide);
                }
            }
        }
    }

    @Override
    public void onScrollStateChanged(final AbsListView view, final int scrollState) {
    }
}
