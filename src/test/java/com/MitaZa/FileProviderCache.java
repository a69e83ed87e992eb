package com.MitaZa;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * The support FileProvider keeps each authority's roots in a static map, but Robolectric gives every test its
 * own files folder: clearing the map lets a test that shares a file find its own folder.
 */
public final class FileProviderCache
{
	public static void clear() throws Exception
	{
		Field cache = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
		cache.setAccessible(true);
		((Map<?, ?>) cache.get(null)).clear();
	}
}
