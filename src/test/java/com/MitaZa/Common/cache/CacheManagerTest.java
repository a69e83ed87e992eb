package com.MitaZa.Common.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.MitaZa.Virnauta.config.AppConfig;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CacheManagerTest {
	private final File dir = RuntimeEnvironment.getApplication().getFilesDir();
	private final CacheManager cache = new CacheManager(new AppConfig());

	/**
	 * load selects the entry and its lifetime in minutes, so it must come before saveCache, which
	 * writes to that entry.
	 */
	private void store(String key, int minutes, String reply) {
		cache.load(dir, key, true, minutes, false);
		cache.saveCache(dir, reply);
	}

	@Test
	public void aReplyIsServedFromTheCacheBeforeItExpires() {
		assertFalse(cache.load(dir, "WSTest", true, 60, false));
		store("WSTest", 60, "<IDResponse>x</IDResponse>");
		CacheManager later = new CacheManager(new AppConfig());
		assertTrue(later.load(dir, "WSTest", true, 60, false));
		assertEquals("<IDResponse>x</IDResponse>", later.getCachedValue());
		assertTrue(later.getLoadedFromCache());
	}

	@Test
	public void expiredUnreadableOrBypassedEntriesAreNotServed() throws Exception {
		// A lifetime of -1 minutes has already expired when it is read.
		store("WSOld", -1, "old");
		assertFalse(cache.load(dir, "WSOld", true, 60, false));
		store("WSNew", 60, "new");
		// A true last argument bypasses a fresh entry, and a false second argument turns the cache
		// off.
		assertFalse(cache.load(dir, "WSNew", true, 60, true));
		assertFalse(cache.load(dir, "WSNew", false, 60, false));

		// This is the on-disk layout, <dir>/com.MitaZa.Virnauta/cache/<key>/cache.dat. Content
		// that cannot be read is not served and leaves the cached value "".
		File bad = new File(dir, "com.MitaZa.Virnauta/cache/WSBad/cache.dat");
		bad.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(bad);
		out.write("not a cache entry".getBytes());
		out.close();
		assertFalse(cache.load(dir, "WSBad", true, 60, false));
		assertEquals("", cache.getCachedValue());
	}
}
