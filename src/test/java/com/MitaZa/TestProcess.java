package com.MitaZa;

import android.os.AsyncTask;
import android.support.v4.content.FileProvider;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Robolectric runs every test in one process, while each test gets its own files folder. A test that starts
 * activities calls begin() first and end() last, so that nothing of one test reaches the next.
 */
public final class TestProcess
{
	/** The support FileProvider keeps each authority's folders in a static map: cleared, it finds this test's. */
	public static void begin() throws Exception
	{
		Field cache = FileProvider.class.getDeclaredField("sCache");
		cache.setAccessible(true);
		((Map<?, ?>) cache.get(null)).clear();
	}

	/**
	 * Waits for the background tasks that the test's activities left running (AsyncTask's queues): one that
	 * ended later would store its reply, a login for one, in the next test's files folder.
	 */
	public static void end() throws InterruptedException
	{
		CountDownLatch idle = new CountDownLatch(1);
		AsyncTask.SERIAL_EXECUTOR.execute(idle::countDown);
		idle.await(60, TimeUnit.SECONDS);
		ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
		for (int i = 0; i < 600 && (pool.getActiveCount() > 0 || !pool.getQueue().isEmpty()); i++)
			Thread.sleep(100);
	}
}
