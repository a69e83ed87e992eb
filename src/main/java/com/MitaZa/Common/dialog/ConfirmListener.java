/*
 * Called by ConfirmDialog when yes is pressed; no gives no callback.
 */
package com.MitaZa.Common.dialog;

public interface ConfirmListener {

	void onYes();

}
