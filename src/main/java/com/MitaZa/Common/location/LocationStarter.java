/*
 * Starts one location request for a tracker and is posted to the tracker's looper, since
 * requestLocationUpdates without a looper needs one on the calling thread. It prefers the network
 * provider and registers GPS only when there is no last known network location. It then arms the
 * tracker's refresh timer, whose task calls stopUpdates, so how long the request stays open is
 * bounded.
 */
package com.MitaZa.Common.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import java.util.Timer;

final class LocationStarter implements Runnable
{
	final LocationTracker owner;

	LocationStarter(LocationTracker owner)
	{
		this.owner = owner;
	}

	@Override
	public final void run()
	{
		Location netLocation = null, gpsLocation = null;

		owner.hasFix = false;

		owner.locationManager = (LocationManager)owner.getContext().getSystemService(Context.LOCATION_SERVICE);

		owner.gpsEnabled = owner.locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
		owner.networkEnabled = owner.locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

		// With neither provider enabled, nothing is registered and no refresh timer is armed.
		if (owner.gpsEnabled || owner.networkEnabled)
		{
			if (owner.networkEnabled)
			{
				owner.locationManager.requestLocationUpdates(
						LocationManager.NETWORK_PROVIDER, owner.minTime,
						owner.minDistance, owner);

				if (owner.locationManager != null)
				{
					netLocation = owner.locationManager
							.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
					if (netLocation != null)
					{
						owner.handleLocation(netLocation);
						owner.hasFix = true;
					}
				}
			}

			// Also covers a disabled network provider, since netLocation then stays null.
			if (owner.gpsEnabled && netLocation == null)
			{
				owner.locationManager.requestLocationUpdates(
						LocationManager.GPS_PROVIDER, owner.minTime,
						owner.minDistance, owner);
				if (owner.locationManager != null)
				{
					gpsLocation = owner.locationManager
							.getLastKnownLocation(LocationManager.GPS_PROVIDER);
					if (gpsLocation != null)
					{
						owner.handleLocation(gpsLocation);
						owner.hasFix = true;
					}
				}
			}

			owner.refreshTimer = new Timer();
			// First firing after refreshInterval (60 seconds); stopUpdates then cancels this
			// timer, so it normally fires once.
			owner.refreshTimer.schedule(new LocationTimerTask(owner), owner.refreshInterval, owner.refreshInterval);
		}
	}
}
