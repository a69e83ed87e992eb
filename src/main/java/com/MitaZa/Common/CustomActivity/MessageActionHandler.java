/*
 * Work callback that sends the text in the message input. run passes it to the scan scheduler with
 * a list that receives the messages produced by the send. On success those messages are appended
 * to the activity's items, the input is cleared and the list reloads. On failure a sending-error
 * warning is shown.
 */
package com.MitaZa.Common.CustomActivity;

import java.util.ArrayList;
import java.util.List;

final class MessageActionHandler implements com.MitaZa.Common.image.WorkCallback {
	@SuppressWarnings("unchecked")
	List pendingMessages;
	final CustomActivityMessageBase activity;

	@SuppressWarnings("unchecked")
	MessageActionHandler(CustomActivityMessageBase cma) {
	    this.activity = cma;
	    this.pendingMessages = new ArrayList();
	}

	@Override
	public final boolean run() {
		boolean success = false;

		try {
			// Cleared first so messages from an earlier send are not appended a second time.
			this.pendingMessages.clear();
			success = this.activity.scanScheduler.sendMessage(this.activity.getExternalFilesDir(null), this.activity.messageInput.getText().toString(), 
					this.pendingMessages);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return success;
	}

	@Override
	public final void onSuccess() {
		try {
			// An empty result leaves the typed text and the list untouched.
			if (this.pendingMessages.size() > 0) {
				this.activity.items.addAll(this.pendingMessages);
				this.activity.messageInput.setText("");
				this.activity.loadMessages(false);
			}
		} catch(Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	public final void onFailure() {
		try {
			this.activity.getToastHelper().showWarning(this.activity.getBaseContext(), 
					this.activity.getBaseContext().getString(this.activity.getResourceIds().getWsSendingErrorString()));
		} catch(Exception ex) {
			ex.printStackTrace();
		}
	}
}
