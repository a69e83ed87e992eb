/*
 * Work that a timer task runs against a tracker on its own thread.
 */
package com.MitaZa.Common.location;

public interface TrackerAction
{
	public void execute(LocationTracker tracker);
}
