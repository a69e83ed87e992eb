/*
 * UI-thread step for the screen activity. It sets up the list adapter with the activity's items,
 * token, session, config and resources, and attaches it with no dividers. Then it sets the title
 * and subtitle from getScreenTitle and getScreenDetail.
 */
package com.MitaZa.Common.CustomActivity;

final class ScreenLoadRunnable implements Runnable {
    final ScreenLoadThread thread;

    ScreenLoadRunnable(ScreenLoadThread slt) {
        this.thread = slt;
    }

    public final void run() {
        try {
            this.thread.handler.activity.listAdapter.setup(this.thread.handler.activity, this.thread.handler.activity.getBaseContext(),
                            this.thread.handler.activity.items,
                            this.thread.handler.activity.getToken(),
                            this.thread.handler.activity.session,
                            this.thread.handler.activity.getConfig(),
                            this.thread.handler.activity.getResourceIds());
                    
            this.thread.handler.activity.getListView().setDividerHeight(0);
            this.thread.handler.activity.getListView().setAdapter(this.thread.handler.activity.listAdapter);
            this.thread.handler.activity.titleView.setText(this.thread.handler.activity.getScreenTitle());
            this.thread.handler.activity.subtitleView.setText(this.thread.handler.activity.getScreenDetail());
        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }
}
