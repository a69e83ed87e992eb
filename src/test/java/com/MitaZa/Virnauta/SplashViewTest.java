package com.MitaZa.Virnauta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashViewTest {

	@Test
	public void splashOpensMainAfterTheDelayAndCloses() throws Exception {
		// Without a Detail extra the splash opens Main by itself and then finishes. The wait is
		// bounded by the 10 passed to waitFor.
		Splash_View splash = Robolectric.buildActivity(Splash_View.class).setup().get();
		assertTrue(com.MitaZa.TestProcess.waitFor(10, splash::isFinishing));
		assertEquals(Main.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aboutShowsTheDetailAndStays() throws Exception {
		Intent about = new Intent().putExtra("Detail", "About us");
		// With a Detail extra the splash shows that text and stays. Nothing may be started within
		// the 2000 ms sleep.
		Splash_View splash = Robolectric.buildActivity(Splash_View.class, about).setup().get();
		assertEquals("About us", ((TextView) splash.findViewById(R.id.detail)).getText().toString());
		Thread.sleep(2000);
		assertNull(shadowOf(splash).getNextStartedActivity());
	}
}
