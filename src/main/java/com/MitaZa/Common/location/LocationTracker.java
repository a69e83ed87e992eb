/*
 * Listens for location updates and passes each fix through handleLocation, which reports it only
 * after a move beyond minDistance. startLocationUpdates posts a LocationStarter, which registers
 * this listener and arms refreshTimer. The first update received, or that timer, calls
 * stopUpdates, so each start gives one short listening window. Subclasses schedule periodic
 * restarts on the separate timer, and LocationStarter works on the package-private fields.
 */
package com.MitaZa.Common.location;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.Timer;

import com.MitaZa.Common.config.StringResources;

public class LocationTracker implements LocationListener
{
	private Context context;
	protected LocationManager locationManager;

	Timer refreshTimer;
	boolean hasFix = false;
	boolean gpsEnabled = false;
	boolean networkEnabled = false;
	long minTime;
	float minDistance;
	long refreshInterval;

	LocationData currentFix;
	LocationData previousFix;

	private boolean enabled = false;
	private Timer timer;
	private LocationCallback listener;
	private Activity activity;
	private Looper looper;

	StringResources resources;

	public LocationTracker(Activity activity, Looper looper, Context context, Boolean enable, float minDistance, StringResources resources)
	{
		Boolean useTimer = Boolean.TRUE;

		this.activity = activity;
		this.looper = looper;
		this.context = context;

		this.enabled = enable;
		// Passed to requestLocationUpdates together with minDistance.
		this.minTime = 30 * 1000; // 30 seconds.
		this.minDistance = minDistance;

		this.refreshInterval = 60 * 1000; // 60 seconds.

		currentFix = new LocationData();
		previousFix = new LocationData();

		if (useTimer)
		{
			timer = new Timer();
		}

		this.resources = resources;
	}

	private void cancelRefreshTimer()
	{
		try
		{
			if (refreshTimer != null)
			{
				refreshTimer.cancel();
				refreshTimer = null;
			}
		}
		catch (Exception ex)
		{
		}
	}

	public final Timer getTimer()
	{
		return timer;
	}

	public final void handleLocation(Location location)
	{
		try
		{
			LocationData fix = new LocationData(enabled, location.getLatitude(), location.getLongitude(), location.getAltitude());

			currentFix.copyFrom(fix);

			// previousFix starts at (-1, -1), so the first fix is usually far beyond minDistance
			// and gets reported; when disabled, distanceTo gives 0 and nothing is reported.
			float distance = currentFix.distanceTo(previousFix);

			if (distance > minDistance)
			{
				// A null listener throws here; the catch prints it and previousFix stays
				// unchanged.
				listener.onLocation(fix);

				previousFix.copyFrom(currentFix);
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	public final void setListener(LocationCallback listenerCallback)
	{
		listener = listenerCallback;
	}

	public final Context getContext()
	{
		return context;
	}

	public final boolean startLocationUpdates()
	{
		try
		{
			if (enabled)
			{
				new Handler(looper).post(new LocationStarter(this));
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}

		// The result is false on every path.
		return false;
	}

	public final void stopUpdates()
	{
		try
		{
			if (locationManager != null)
			{
				locationManager.removeUpdates(this);
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}

		// A separate try, so a failure while removing updates still cancels refreshTimer.
		try
		{
			cancelRefreshTimer();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	public final void cancelTimer()
	{
		try
		{
			if (timer != null)
			{
				timer.cancel();
				// After this, getTimer returns null.
				timer = null;
			}
		}
		catch (Exception ex)
		{
		}
	}

	@Override
	public void onLocationChanged(Location location)
	{
		// Stopping first means only the first update after a start is handled.
		stopUpdates();
		handleLocation(location);
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras)
	{
	}

	@Override
	public void onProviderEnabled(String provider)
	{
	}

	@Override
	public void onProviderDisabled(String provider)
	{
	}
}
