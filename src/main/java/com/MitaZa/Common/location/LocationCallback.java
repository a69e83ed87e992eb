/*
 * Receives each fix that LocationTracker reports after a move beyond its minimum distance.
 */
package com.MitaZa.Common.location;

public interface LocationCallback
{
	void onLocation(LocationData fix);
}
