/*
 * Single-method callback that maps an int index to an int value.
 */
package com.MitaZa.Common.notification;

public interface ValueProvider {

	public int provideValue(int index);
	
}
