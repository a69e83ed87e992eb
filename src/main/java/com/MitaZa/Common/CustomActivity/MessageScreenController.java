package com.MitaZa.Common.CustomActivity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.MitaZa.Common.config.StringResources;
import com.MitaZa.Common.scan.FileScanScheduler;

import java.util.ArrayList;

/**
 * MessageScreenCallbacks for the message screen: one conversation with the peer named by the
 * extra idDeviceAccountTo (-1 when absent). The permission and recipient checks always pass.
 */
final class MessageScreenController implements MessageScreenCallbacks {
	final CustomActivityMessageBase activity;

	private final StringResources idProvider;

	MessageScreenController(CustomActivityMessageBase activity, StringResources idProvider) {
		this.activity = activity;
		this.idProvider = idProvider;
	}

	@Override
	public final int getItemCount(int iconId) {
		// Delegates to the adapter, which must be set before this call.
		return this.activity.adapter.getItemState(iconId);
	}

	@Override
	public final Boolean checkPermission(com.MitaZa.Common.ui.ToastHelper toastHelper) {
		// This screen has no form to check, so the check always passes.
		return true;
	}

	@Override
	public final Boolean checkRecipient(String token, int accountId) {
		return true;
	}

	@Override
	public final void loadViews() {
		try {
			this.activity.titleView = (TextView) this.activity.findViewById(this.idProvider.getTitleId());
			this.activity.subtitleView = (TextView) this.activity.findViewById(this.idProvider.getTitleDetailId());
			this.activity.iconView = (ImageView) this.activity.findViewById(this.idProvider.getMessagePhotoId());
			this.activity.listView = (ListView) this.activity.findViewById(this.idProvider.getListViewSheetId());
			this.activity.messageInput = (EditText) this.activity.findViewById(this.idProvider.getMessageTextId());
			// The send listener holds this controller and reaches the activity through it.
			this.activity.findViewById(this.idProvider.getMessageSendId()).setOnClickListener(new MessageSendClickListener(this));

			// Title, subtitle, header image and peer keep their defaults unless the intent has them.
			int accountTo = -1;
			Intent intent = this.activity.getIntent();
			// Without extras the fields keep their current values and the peer stays -1.
			if (intent.getExtras() != null) {
				this.activity.title = intent.getExtras().getString("title", "");
				this.activity.subtitle = intent.getExtras().getString("subtitle", "");
				this.activity.imageUrl = intent.getExtras().getString("detail", "");
				accountTo = intent.getExtras().getInt("idDeviceAccountTo", -1);
			}

			// The language id is loaded before the scheduler is built with these resource ids.
			this.activity.getResourceIds().loadResourceName(this.activity.getBaseContext());
			// A fresh empty list on each call. saveMessage later fills it from pivot 0.
			this.activity.items = new ArrayList();
			this.activity.scanScheduler = new FileScanScheduler(this.activity.getExternalFilesDir(null), this.activity.getBaseContext(),
					this.activity.getCipher(), new ListLoadCallback(this), this.activity.getConfig(), this.activity.getResourceIds());
			// The scheduler polls and sends with these values.
			this.activity.scanScheduler.getMessageSettings().setMessageToken(this.activity.getToken());
			this.activity.scanScheduler.getMessageSettings().setMessageIdDeviceAccount(this.activity.getAccountId());
			this.activity.scanScheduler.getMessageSettings().setMessageIdDeviceAccountTo(accountTo);

			// The adapter may not exist yet on the first load. In that case there is nothing to
			// reload.
			if (this.activity.adapter != null) {
				this.activity.adapter.reload();
			}
		} catch (Exception ex) {
			// A missing view or extra is printed, and the fields set before the failure stay as
			// they are.
			ex.printStackTrace();
		}
	}

	/**
	 * Loads the whole conversation, from pivot 0.
	 */
	@Override
	public final Boolean saveMessage() {
		// Fills items in place and always reports success.
		this.activity.scanScheduler.reloadMessages(this.activity.getExternalFilesDir(null), this.activity.items);
		return true;
	}

	@Override
	public final void refresh() {
		this.activity.loadMessages(true);
	}
}
