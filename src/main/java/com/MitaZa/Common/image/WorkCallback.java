/*
 * run works off the UI thread, and its result picks onSuccess or onFailure.
 */
package com.MitaZa.Common.image;

public interface WorkCallback {

	public boolean run();

	public void onSuccess();

	public void onFailure();

}
