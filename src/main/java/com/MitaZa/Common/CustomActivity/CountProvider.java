/*
 * Single-method interface for anything that reports a count of items.
 */
package com.MitaZa.Common.CustomActivity;

public abstract interface CountProvider {
	public abstract int getCount();
}
