/*
 * Scan listener that appends the scanned results to the activity's item list and then calls
 * loadMessages(false); any exception is printed.
 */
package com.MitaZa.Common.CustomActivity;

import java.util.List;

final class ListLoadCallback implements com.MitaZa.Common.scan.ScanListener {
	final MessageScreenController owner;

	ListLoadCallback(MessageScreenController controller) {
		this.owner = controller;
	}

	@SuppressWarnings("unchecked")
	@Override
	public final void onScanned(List result) {
		try {
			this.owner.activity.items.addAll(result);
			this.owner.activity.loadMessages(false);
		} catch(Exception ex) {
			ex.printStackTrace();
		}
	}
}
