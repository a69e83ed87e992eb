package com.MitaZa.Common.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;

import com.MitaZa.Common.database.DatabaseHelper;
import com.MitaZa.Virnauta.config.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ParameterStoreTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void aSettingRoundTripsThroughTheParametersTableOnceAKey() {
		ParameterStore store = new ParameterStore(context, new AppConfig());
		// The apostrophes in key and value check quoting. A missing key gives the default.
		assertEquals("none", store.getParameter("O'Key", "none"));
		store.setParameter("O'Key", "first");
		// A second set replaces the value; the count query below confirms it leaves one row.
		store.setParameter("O'Key", "it's second");

		// A new store instance must read the value back from the database.
		assertEquals("it's second", new ParameterStore(context, new AppConfig()).getParameter("O'Key", "none"));
		assertTrue(context.getDatabasePath("Virnauta.db").exists());
		Cursor rows = new DatabaseHelper(context, new AppConfig()).getReadableDatabase()
				.rawQuery("select count(*) from Parameters where Key=?", new String[] {"O'Key"});
		rows.moveToFirst();
		assertEquals(1, rows.getInt(0));
		rows.close();
	}
}
