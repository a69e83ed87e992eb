/*
 * Called by ImageChoiceDialog: onFirst for the camera image, onSecond for the gallery image.
 */
package com.MitaZa.Common.dialog;

public interface ImageChoiceListener {

	void onFirst();

	void onSecond();

}
