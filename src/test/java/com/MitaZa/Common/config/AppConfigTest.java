package com.MitaZa.Common.config;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AppConfigTest {
	@Test
	public void serverUrlIsTheFixedAddressUnlessThePropertyNamesAnother() {
		// The previous value is returned and restored in finally, so other tests still see the
		// server they set.
		String before = System.clearProperty("virnauta.server");
		try {
			assertEquals("http://203.0.113.10/ws/virnauta/", new com.MitaZa.Virnauta.config.AppConfig().getServiceUrl());
			System.setProperty("virnauta.server", "http://127.0.0.1:9/ws/virnauta/");
			assertEquals("http://127.0.0.1:9/ws/virnauta/", new com.MitaZa.Virnauta.config.AppConfig().getServiceUrl());
		} finally {
			if (before == null) System.clearProperty("virnauta.server"); else System.setProperty("virnauta.server", before);
		}
	}
}
