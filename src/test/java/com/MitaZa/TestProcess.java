package com.MitaZa;

import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Robolectric runs every test in one process, while each test gets its own files folder. A test that starts
 * activities calls begin() first and end() last, so that nothing of one test reaches the next.
 */
public final class TestProcess
{
	/** The support FileProvider keeps each authority's folders in a static map: cleared, it finds this test's. */
	public static void begin() throws Exception
	{
		// Reached by reflection on a private field, so this depends on the support library keeping
		// that name.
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
		// The serial executor runs tasks in order, so the latch opens once the tasks queued before
		// it are done. The wait is capped at 60 s and its result is ignored.
		AsyncTask.SERIAL_EXECUTOR.execute(idle::countDown);
		idle.await(60, TimeUnit.SECONDS);
		ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
		// Up to 600 × 100 ms = 60 s for the pool to have no active or queued task.
		for (int i = 0; i < 600 && (pool.getActiveCount() > 0 || !pool.getQueue().isEmpty()); i++)
			Thread.sleep(100);
	}

	/** Runs the main looper until done holds or the seconds have passed, once more at the end; returns done. */
	public static boolean waitFor(int seconds, BooleanSupplier done)
	{
		// seconds × 40 rounds of 25 ms, so 15 gives 600 rounds. Idling runs what background
		// threads posted to the main looper.
		for (int i = 0; i < seconds * 40 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			try { Thread.sleep(25); } catch (InterruptedException e) { }
		}
		// One last idle, so a result posted right at the limit is still handled.
		shadowOf(Looper.getMainLooper()).idle();
		return done.getAsBoolean();
	}
}
