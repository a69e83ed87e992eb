/*
 * UI-thread step that rebinds the message list. It sets up the adapter with the activity's items,
 * token, session, config and resources, then attaches it with no dividers. When withHeader is set
 * it also fills the title, subtitle and icon.
 */
package com.MitaZa.Common.CustomActivity;

import com.bumptech.glide.Glide;

final class MessageRefreshRunnable implements Runnable {
	final MessageRefreshThread thread;
	private final boolean withHeader;

	MessageRefreshRunnable(MessageRefreshThread mrt, boolean h) {
		this.thread = mrt;
		this.withHeader = h;
	}

	public final void run() {
		try {
			this.thread.activity.listAdapter.setup(this.thread.activity, this.thread.activity.getBaseContext(), 
					this.thread.activity.items, this.thread.activity.getToken(), this.thread.activity.session, 
					this.thread.activity.getConfig(), this.thread.activity.getResourceIds());
			this.thread.activity.getListView().setDividerHeight(0);
			this.thread.activity.getListView().setAdapter(this.thread.activity.listAdapter);
			// Selects the last row, which scrolls the list to its end.
			this.thread.activity.getListView().setSelection(this.thread.activity.listAdapter.getCount() - 1);
		
			if (this.withHeader) {
				this.thread.activity.titleView.setText(this.thread.activity.title);
				this.thread.activity.subtitleView.setText(this.thread.activity.subtitle);
			
				// Icon loading has its own catch, so a failed image load leaves the title and
				// subtitle set.
				try {
					Glide.with(this.thread.activity.getBaseContext()).load(this.thread.activity.imageUrl).into(this.thread.activity.iconView);
				} catch(Exception ox) {
					ox.printStackTrace();
				}
			}
		} catch(Exception ex) {
			ex.printStackTrace();
		}
	}
}
