package com.MitaZa.Common.CustomService;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.MitaZa.Common.BackendAccountsBase;
import com.MitaZa.Common.location.LocationData;
import com.MitaZa.Common.notification.NotificationScheduler;
import com.MitaZa.Common.settings.NotificationSettings;
import com.MitaZa.Common.webservice.FileBackedService;
import com.MitaZa.Virnauta.config.AppConfig;
import com.MitaZa.Virnauta.Main;
import com.MitaZa.Virnauta.VirnautaBoot;
import com.MitaZa.Virnauta.VirnautaService;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimerTask;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNotificationManager;

public class CustomServiceTest extends BackendAccountsBase {

	@Test
	public void bootStartsTheServiceWhosePollPostsNotificationsThatOpenMain() throws Exception {
		new VirnautaBoot().onReceive(ctx, new Intent(Intent.ACTION_BOOT_COMPLETED));
		Intent start = shadowOf((Application) ctx).getNextStartedService();
		assertEquals(VirnautaService.class.getName(), start.getComponent().getClassName());

		ServiceController<VirnautaService> controller = Robolectric.buildService(VirnautaService.class, start).create();
		CustomServiceBase service = controller.get();
		NotificationSettings status = service.notifier.getStatus();
		status.setNotificationToken(token);
		status.setNotificationIdDeviceAccount(a);
		// Both sleep bounds are set to the hour twelve hours away, for example 9 gives 21. This
		// keeps the present hour out of the sleep window.
		status.setFromSleepHour((Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + 12) % 24);
		status.setToSleepHour((Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + 12) % 24);
		message(b, a, "Hello A");

		// The poll task is private, so it is read by reflection; renaming the field breaks this
		// test. Running it directly polls once without waiting for the timer.
		Field task = NotificationScheduler.class.getDeclaredField("task");
		task.setAccessible(true);
		((TimerTask) task.get(service.notifier)).run();
		ShadowNotificationManager posted = shadowOf((NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE));
		// The notification may be posted from another thread, so the test waits for it.
		waitFor(() -> posted.size() == 1);

		Intent tap = shadowOf(posted.getAllNotifications().get(0).contentIntent).getSavedIntent();
		assertEquals(Main.class.getName(), tap.getComponent().getClassName());
		assertEquals("Hello A", tap.getStringExtra("detail"));
		assertEquals(11, tap.getIntExtra("requestCode", 0));
		controller.destroy();
	}

	@Test
	public void theServiceUploadsEachFixWithThePollsTokenAndAccount() throws Exception {
		ServiceController<VirnautaService> controller = Robolectric.buildService(VirnautaService.class).create();
		CustomServiceBase service = controller.get();
		service.notifier.getStatus().setNotificationToken(token);
		service.notifier.getStatus().setNotificationIdDeviceAccount(a);
		List<String> sent = new ArrayList<String>();
		// The session is replaced before the fix arrives. Nothing goes out, and only the key,
		// account, latitude and longitude are recorded.
		service.session = new FileBackedService(cipher, true, new AppConfig(), res) {
			@Override
			public void saveCoordinates(File dir, String key, int account, double lat, double lng, double alt) {
				sent.add(key + " " + account + " " + lat + " " + lng);
			}
		};
		// The uploader takes its token and account from the notifier status set above.
		new LocationUploader(service).onLocation(new LocationData(true, 40.5, -3.25, 0));
		waitFor(() -> !sent.isEmpty());
		// Altitude is left out of the recorded string, so only the four recorded values are
		// compared.
		assertEquals("[" + token + " " + a + " 40.5 -3.25]", sent.toString());
		controller.destroy();
	}
}
