package com.MitaZa.Common.notification;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.MitaZa.Common.BackendAccountsBase;
import com.MitaZa.Virnauta.R;
import com.MitaZa.Virnauta.config.AppConfig;
import com.MitaZa.Virnauta.contact.DeviceAccountWebService;

import java.io.ByteArrayOutputStream;
import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowNotificationManager;

/** A message from account b raises a notification for account a at the backend stand-in; a's poll shows it. */
public class NotificationPollTest extends BackendAccountsBase {
	/**
	 * Counts the listener's onComplete calls. The first test expects one after two scans, the
	 * first of which found a message.
	 */
	int completed;
	/**
	 * Robolectric's record of what was posted through the NotificationManager. It is taken again
	 * before each test.
	 */
	ShadowNotificationManager posted;

	@Before
	public void notifications() {
		posted = shadowOf((NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE));
	}

	/** The activities' poller, handed the token and account as they do; sleep hours set to the given hour. */
	PeriodicNotifier poller(int sleepHour) {
		PeriodicNotifier notifier = new PeriodicNotifier(ctx.getExternalFilesDir(null), Activity.class, ctx, cipher, false, true, new ProgressListener() {
			public int onProgress(int icon) { return res.getNotificationIcon(icon); }
			public void onComplete() { completed++; }
			public void onResult(String token, int idType, int index, String result) { }
		}, new AppConfig(), res);
		// Stops the notifier's own timer, so a poll runs only when a test runs a NotifyScanWorker
		// itself.
		notifier.stopTimer();
		notifier.getStatus().setNotificationToken(token);
		notifier.getStatus().setNotificationIdDeviceAccount(a);
		// From and to set to the same hour, so that one hour is the sleep window.
		notifier.getStatus().setFromSleepHour(sleepHour);
		notifier.getStatus().setToSleepHour(sleepHour);
		return notifier;
	}

	static int awakeHour() {
		// Twelve hours away from now, for example 20 gives 8. The poll stays outside the sleep
		// hour even if the clock turns over during the test.
		return (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + 12) % 24;
	}

	@Test
	public void pollPostsEachNewNotificationOnceWithItsExtras() {
		message(b, a, "Hello A");
		PeriodicNotifier notifier = poller(awakeHour());

		new NotifyScanWorker((NotifyScanTask) notifier.task).run();
		// The second scan must post nothing again, because the pivot has moved past the first
		// message.
		new NotifyScanWorker((NotifyScanTask) notifier.task).run();

		assertEquals(1, posted.size());
		assertEquals(1, completed);
		Notification n = posted.getAllNotifications().get(0);
		assertEquals(R.drawable.notificationiconinvert, n.getSmallIcon().getResId());
		Intent tap = shadowOf(n.contentIntent).getSavedIntent();
		assertEquals(Activity.class.getName(), tap.getComponent().getClassName());
		assertEquals(1, tap.getIntExtra("isNotification", 0));
		assertEquals(token, tap.getStringExtra("token"));
		assertEquals(a, tap.getIntExtra("idDeviceAccount", 0));
		assertEquals(2, tap.getIntExtra("idType", 0));
		assertEquals("Hello A", tap.getStringExtra("detail"));
		assertTrue(tap.getStringExtra("additionalData").contains("<Message>Hello A</Message>"));
		assertEquals(11, tap.getIntExtra("requestCode", 0));
		// The "id" extra is the id the notification was posted under.
		assertEquals(n, posted.getNotification(tap.getIntExtra("id", 0)));
	}

	@Test
	public void nothingIsPolledWithinTheSleepHours() {
		message(b, a, "Hello A");
		PeriodicNotifier notifier = poller(Calendar.getInstance().get(Calendar.HOUR_OF_DAY));

		new NotifyScanWorker((NotifyScanTask) notifier.task).run();

		assertEquals(0, posted.size());
		// The pivot stays 0 because nothing was fetched, so a later awake poll still finds the
		// message.
		assertEquals(0, notifier.getStatus().getNotificationIdPivot());
	}

	@Test
	public void pausedAndStoppedPollerStartsAgainOnResume() {
		PeriodicNotifier notifier = poller(awakeHour());
		notifier.pause();
		notifier.resumeTimer();
		assertTrue(notifier.isEnabled());
		// Stopped so no timer outlives the test.
		notifier.stopTimer();
	}

	@Test
	public void notificationWithAPictureShowsTheDownloadedPicture() throws Exception {
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		// The width of 64 is what identifies the picture that was saved for b.
		Bitmap.createBitmap(64, 32, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
		new DeviceAccountWebService(cipher, res).saveBytes(dir(), token, b, png.toByteArray());
		message(b, a, "Look");

		new NotifyScanWorker((NotifyScanTask) poller(awakeHour()).task).run();
		// The picture is downloaded before posting, so the post can come after run() returns.
		waitFor(() -> posted.size() == 1);

		Bitmap picture = posted.getAllNotifications().get(0).extras.getParcelable(Notification.EXTRA_PICTURE);
		assertEquals(64, picture.getWidth());
	}
}
