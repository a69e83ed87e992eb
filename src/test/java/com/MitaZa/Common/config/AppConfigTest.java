package com.MitaZa.Common.config;

import static org.junit.Assert.assertEquals;

import com.MitaZa.Virnauta.R;
import com.MitaZa.Virnauta.config.ResourceIds;

import org.junit.Test;

public class AppConfigTest {
	@Test
	public void serverUrlIsTheFixedAddressUnlessThePropertyNamesAnother() {
		String before = System.clearProperty("virnauta.server");
		try {
			assertEquals("http://203.0.113.10/ws/virnauta/", new com.MitaZa.Virnauta.config.AppConfig().getServiceUrl());
			System.setProperty("virnauta.server", "http://127.0.0.1:9/ws/virnauta/");
			assertEquals("http://127.0.0.1:9/ws/virnauta/", new com.MitaZa.Virnauta.config.AppConfig().getServiceUrl());
		} finally {
			if (before == null) System.clearProperty("virnauta.server"); else System.setProperty("virnauta.server", before);
		}
	}

	@Test
	public void notificationTypesTwoAnd101TakeTheInvertedIcon() {
		StringResources ids = new ResourceIds();
		assertEquals(R.drawable.notificationiconinvert, ids.getNotificationIcon(2));
		assertEquals(R.drawable.notificationiconinvert, ids.getNotificationIcon(101));
		assertEquals(-1, ids.getNotificationIcon(15));
	}
}
