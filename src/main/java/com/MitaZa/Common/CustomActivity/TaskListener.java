package com.MitaZa.Common.CustomActivity;

/**
 * Layout callback of the main screen: onStart binds the views once the base views exist, onFinish
 * loads the data once the login and the device record are done.
 */
public interface TaskListener {

	/**
	 * Runs before onFinish, so the views exist by the time the data binds.
	 */
	public void onStart();

	public void onFinish();

}
