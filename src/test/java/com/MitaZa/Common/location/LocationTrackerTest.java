package com.MitaZa.Common.location;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.MitaZa.Virnauta.config.ResourceIds;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocationTrackerTest {

	private static Location at(double lat, double lng) {
		Location l = new Location(LocationManager.NETWORK_PROVIDER);
		l.setLatitude(lat);
		l.setLongitude(lng);
		l.setTime(System.currentTimeMillis());
		return l;
	}

	@Test
	public void enabledTrackerHandsOnFixesThatMovedBeyondItsDistance() {
		Activity activity = Robolectric.setupActivity(Activity.class);
		LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
		shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
		shadowOf(manager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, at(40.0, -3.0));
		List<LocationData> fixes = new ArrayList<LocationData>();

		// This tracker is built with false and must add nothing; the one fix comes from the
		// enabled tracker.
		new FrequentLocationTracker(activity, Looper.getMainLooper(), activity, false, fixes::add, new ResourceIds()).startLocationUpdates();
		FrequentLocationTracker tracker = new FrequentLocationTracker(activity, Looper.getMainLooper(), activity, true, fixes::add, new ResourceIds());
		tracker.startLocationUpdates();
		// Running the main looper delivers the last known location as the first fix.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, fixes.size());
		assertEquals(40.0, fixes.get(0).getLatitude(), 0);

		tracker.onLocationChanged(at(40.0001, -3.0)); // about 11 m: below 30 m
		tracker.onLocationChanged(at(40.001, -3.0)); // about 110 m
		// Two fixes remain: the last known one and the move of about 110 m.
		assertEquals(2, fixes.size());
		assertEquals(40.001, fixes.get(1).getLatitude(), 0);
		// Stops the tracker's timer so it does not outlive the test.
		tracker.cancelTimer();
	}
}
