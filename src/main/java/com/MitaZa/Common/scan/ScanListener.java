/*
 * Receives each non-empty list of items that a ScanWorker poll loads.
 */
package com.MitaZa.Common.scan;

import com.MitaZa.Common.Screen.ScreenItem;

import java.util.List;

public interface ScanListener {

	public void onScanned(List<ScreenItem> listInput);
	
}
