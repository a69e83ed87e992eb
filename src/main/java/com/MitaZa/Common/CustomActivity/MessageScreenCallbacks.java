package com.MitaZa.Common.CustomActivity;

import com.MitaZa.Common.ui.ToastHelper;

/**
 * Callbacks a detail, form or list screen hands to its base: load the views, load the data
 * (saveMessage), show it (refresh), check the form (checkPermission) and save it (checkRecipient).
 */
public interface MessageScreenCallbacks {
	int getItemCount(int iconId);

	/**
	 * Returns false when the form fails its check.
	 */
	Boolean checkPermission(ToastHelper toastHelper);

	Boolean checkRecipient(String token, int accountId);

	void loadViews();

	/**
	 * Loads the data. True means the load worked and refresh may show it.
	 */
	Boolean saveMessage();

	void refresh();
}
