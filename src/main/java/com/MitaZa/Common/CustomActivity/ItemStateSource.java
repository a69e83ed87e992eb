/*
 * Contract for a source that reports a state for each list position and can reload.
 */
package com.MitaZa.Common.CustomActivity;

public abstract interface ItemStateSource {
	public abstract int getItemState(int position);

	public abstract void reload();
}
