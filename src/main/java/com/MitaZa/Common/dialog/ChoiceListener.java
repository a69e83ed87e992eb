/*
 * Called by ChoiceDialog, one method per button, before it dismisses.
 */
package com.MitaZa.Common.dialog;

public interface ChoiceListener {

	void onFirst();

	void onSecond();

	void onThird();

}
