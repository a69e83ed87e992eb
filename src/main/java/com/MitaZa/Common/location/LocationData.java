/*
 * Holds one latitude, longitude and altitude, with a flag that decides whether distanceTo measures
 * anything.
 */
package com.MitaZa.Common.location;

import android.location.Location;

public final class LocationData
{
	private double latitude;
	private double longitude;
	private double altitude;

	private Boolean enabled;


	/**
	 * Unset coordinates are -1, and the enabled flag stays null.
	 */
	public LocationData()
	{
		latitude = -1;
		longitude = -1;
		altitude = -1;
	}

	public LocationData(Boolean enable, double lat, double lng, double alt)
	{
		enabled = enable;
		latitude = lat;
		longitude = lng;
		altitude = alt;
	}

	public final double getLatitude()
	{
		return latitude;
	}

	public final void copyFrom(LocationData from)
	{
		latitude = from.latitude;
		longitude = from.longitude;
		altitude = from.altitude;
		enabled = from.enabled;
	}

	public final double getLongitude()
	{
		return longitude;
	}

	/**
	 * Returns metres from Location.distanceBetween, or 0 when disabled or when anything throws,
	 * including unboxing a null flag.
	 */
	public final float distanceTo(LocationData fix)
	{
		float distance = 0;

		try
		{
			float[] distBetween = new float[1];

			if (enabled)
			{
				Location.distanceBetween(latitude, longitude, fix.latitude, fix.longitude, distBetween);

				distance = distBetween[0];
			}
		}
		catch (Exception ex)
		{
		}

		return distance;
	}

	public final double getAltitude()
	{
		return altitude;
	}
}
