package com.MitaZa.Common.CustomActivity;

import android.view.View;

/**
 * Send button of the message screen.
 */
final class MessageSendClickListener implements View.OnClickListener {
	final MessageScreenController controller;

	MessageSendClickListener(MessageScreenController msc) {
		this.controller = msc;
	}

	public final void onClick(View v) {
		// Any failure while sending is swallowed, so the click never crashes the screen.
		try {
			this.controller.activity.sendMessage();
		} catch(Exception ex) {
		}
	}
}
