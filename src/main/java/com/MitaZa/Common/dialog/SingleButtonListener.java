/*
 * Called by SingleButtonDialog when its yes button is pressed, before it dismisses.
 */
package com.MitaZa.Common.dialog;

public interface SingleButtonListener {

	void onConfirm();

}
