package com.MitaZa.Virnauta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.MitaZa.Common.Screen.ScreenItem;
import com.MitaZa.Common.settings.NotificationSettings;
import com.MitaZa.Common.settings.ReviewSettings;
import com.MitaZa.Virnauta.config.AppConfig;
import com.MitaZa.Virnauta.contact.OneEntityService;

import backend.BackendServer;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * Main signs itself in against a server started afresh for each test. No login is done beforehand.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTest {
	private BackendServer server;
	private ActivityController<Main> controller;
	private Main main;

	@Before
	public void startServer() {
		server = BackendServer.start(0);
		// This is set before Main is built so that its login reaches this server.
		System.setProperty("virnauta.server", server.getBaseUrl());
	}

	@After
	public void stopServer() throws InterruptedException {
		com.MitaZa.TestProcess.end();
		server.stop();
	}

	/**
	 * Unlike DetailTestBase.waitFor, this fails the test when the condition is not met in time.
	 */
	private static void await(BooleanSupplier done) {
		assertTrue(com.MitaZa.TestProcess.waitFor(20, done));
	}

	/**
	 * -1 means the sheet has no adapter yet, which keeps "not loaded" apart from an empty sheet.
	 */
	private static int rows(ListView list) {
		return list.getAdapter() == null ? -1 : list.getAdapter().getCount();
	}

	/** Starts Main; with login, waits until the five sheets are shown. */
	private Main start(boolean login) throws InterruptedException {
		controller = Robolectric.buildActivity(Main.class).setup();
		main = controller.get();
		// Without login the method returns at once, while the login may still be running in the
		// background.
		if (login)
			await(() -> rows(main.listViewA) > 0 && rows(main.listViewB) > 0 && rows(main.listViewC) > 0
					&& rows(main.listViewD) > 0 && rows(main.listViewE) > 0);
		return main;
	}

	private int visibility(int id) {
		return main.findViewById(id).getVisibility();
	}

	@Test
	public void loginFetchesTheDeviceRecordAndShowsTheFiveSheets() throws Exception {
		start(true);
		int account = main.getSession().getIndex();
		assertNotNull(main.getToken());
		assertTrue(account > 0);
		boolean ownProfileRow = false;
		for (int i = 0; i < rows(main.listViewA); i++) {
			ScreenItem row = (ScreenItem) main.listViewA.getAdapter().getItem(i);
			// The signed-in account must appear on sheet A as a row of type 11 carrying its own
			// id.
			ownProfileRow |= row.getType() == 11 && row.getId() == account;
		}
		assertTrue(ownProfileRow);
		assertEquals(View.VISIBLE, visibility(R.id.barmain));
		assertEquals(View.GONE, visibility(R.id.barlogin));
		assertEquals(View.GONE, visibility(R.id.barreconnection));
		// A new NotificationSettings reads what Main stored: the same token and account. Main must
		// also start VirnautaService.
		NotificationSettings poller = new NotificationSettings(main, new AppConfig());
		assertEquals(main.getToken(), poller.getNotificationToken());
		assertEquals(account, poller.getNotificationIdDeviceAccount());
		assertEquals(VirnautaService.class.getName(), shadowOf(main).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void afterLoginTheRatingAndProtectedAppsPromptsRun() throws Exception {
		// Makes the protected-apps activity of that package resolvable, so that Main's check finds
		// it and shows its dialog after login.
		ResolveInfo info = new ResolveInfo();
		info.activityInfo = new ActivityInfo();
		info.activityInfo.packageName = "com.huawei.systemmanager";
		info.activityInfo.name = "com.huawei.systemmanager.optimize.process.ProtectActivity";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
				new Intent().setClassName(info.activityInfo.packageName, info.activityInfo.name), info);
		start(true);
		await(() -> ShadowDialog.getLatestDialog() != null);
		assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.customdialoghuaweicheck_later));
		// After the first login the review id is 1.
		assertEquals(1, new ReviewSettings(main, new AppConfig()).getReviewId());
	}

	@Test
	public void theMenuIconsSwitchSheets() throws Exception {
		start(false);
		// The arrays pair up by index: icons[i] must show only sheet shown[i] (1-based) and its
		// selected marker. For example, menuhomeicon shows sheet 1, and logohidenotification shows
		// sheet 4 just as the notification icon does.
		int[] icons = {R.id.menusearchicon, R.id.menuvirnautaicon, R.id.menunotificationicon, R.id.menuprofilericon, R.id.menuhomeicon, R.id.logohidenotification};
		int[] shown = {2, 3, 4, 5, 1, 4};
		int[] sheets = {R.id.sheet1, R.id.sheet2, R.id.sheet3, R.id.sheet4, R.id.sheet5};
		// selected follows the sheet order, not the order of icons.
		int[] selected = {R.id.menuselecthomeicon, R.id.menuselectsearchicon, R.id.menuselectvirnautaicon, R.id.menuselectnotificationicon, R.id.menuselectprofilericon};
		for (int i = 0; i < icons.length; i++) {
			main.findViewById(icons[i]).performClick();
			for (int s = 0; s < 5; s++) {
				int expected = s + 1 == shown[i] ? View.VISIBLE : View.GONE;
				assertEquals(expected, visibility(sheets[s]));
				assertEquals(expected, visibility(selected[s]));
			}
		}
	}

	@Test
	public void theHeaderSlidesAwayWhenTheHomeListScrollsAndBackAtTheTop() throws Exception {
		start(false);
		// The listener is read from the private AbsListView field mOnScrollListener, so this test
		// depends on that field name.
		AbsListView.OnScrollListener scroll = ReflectionHelpers.getField(main.listViewA, "mOnScrollListener");
		// A first visible item of 3 hides the header; 0 brings it back. Each change starts an
		// animation.
		scroll.onScroll(main.listViewA, 3, 5, 10);
		assertFalse(main.headerShown);
		assertNotNull(main.header.getAnimation());
		// The animation is cleared so that the next assertNotNull can only pass if a new animation
		// was started.
		main.header.clearAnimation();
		scroll.onScroll(main.listViewA, 0, 5, 10);
		assertTrue(main.headerShown);
		assertNotNull(main.header.getAnimation());
	}

	@Test
	public void theOptionsBarOpensMyDataAndAbout() throws Exception {
		start(true);
		main.findViewById(R.id.menu).performClick();
		assertEquals(View.VISIBLE, visibility(R.id.baroptions));
		main.findViewById(R.id.mydata_caption).performClick();
		Intent myData = shadowOf(main).getNextStartedActivity();
		assertEquals(MyData_View.class.getName(), myData.getComponent().getClassName());
		assertEquals(main.getToken(), myData.getStringExtra("token"));
		assertEquals(main.getSession().getIndex(), myData.getIntExtra("idDeviceAccount", 0));
		main.findViewById(R.id.about).performClick();
		Intent about = shadowOf(main).getNextStartedActivity();
		assertEquals(Splash_View.class.getName(), about.getComponent().getClassName());
		// The about entry reuses Splash_View with a Detail extra, and that extra keeps the splash
		// from moving on.
		assertEquals(main.getString(R.string.splash_about_detail), about.getStringExtra("Detail"));
		main.findViewById(R.id.menu).performClick();
		assertEquals(View.GONE, visibility(R.id.baroptions));
	}

	@Test
	public void backAsksBeforeClosing() throws Exception {
		start(false);
		// Back only opens a confirmation dialog. The activity finishes only on its yes button.
		main.onBackPressed();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertFalse(main.isFinishing());
		ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
		assertTrue(main.isFinishing());
	}

	@Test
	public void searchWithTwoOrMoreLettersReloadsTheSearchSheetWithTheMatches() throws Exception {
		start(true);
		int before = rows(main.listViewB);
		assertTrue(new OneEntityService(main.getCipher()).addOneEntity(main.getExternalCacheDir(), main.getToken(),
				main.getSession().getIndex(), "Red kayak", "For the river", true, new byte[0]));
		// A single letter starts nothing, not even a dialog. Two or more letters reload the search
		// sheet.
		main.searchField.setText("k");
		main.findViewById(R.id.searchButton).performClick();
		assertNull(ShadowDialog.getLatestDialog());
		main.searchField.setText("kayak");
		main.findViewById(R.id.searchButton).performClick();
		await(() -> rows(main.listViewB) == before + 1);
		// The match is appended after the rows already shown, so it sits at index before.
		ScreenItem match = (ScreenItem) main.listViewB.getAdapter().getItem(before);
		assertEquals("Red kayak", match.getTitle());
	}

	@Test
	public void aNotificationTapOfType15OpensTheOneEntity() throws Exception {
		start(false);
		Intent tap = new Intent(main, Main.class).putExtra("isNotification", 1).putExtra("id", 3).putExtra("token", "T")
				.putExtra("idDeviceAccount", 4).putExtra("additionalData", "<OneEntity><IDOneEntity>7</IDOneEntity></OneEntity>");
		// With idType 2 nothing opens. With 15, OneEntity_View opens with the IDOneEntity taken
		// from additionalData (7) and with the token and account from the tap, not from the
		// session.
		controller.newIntent(new Intent(tap).putExtra("idType", 2));
		assertNull(shadowOf(main).getNextStartedActivity());
		controller.newIntent(new Intent(tap).putExtra("idType", 15));
		Intent opened = shadowOf(main).getNextStartedActivity();
		assertEquals(OneEntity_View.class.getName(), opened.getComponent().getClassName());
		assertEquals(7, opened.getIntExtra("idOneEntity", 0));
		assertEquals("T", opened.getStringExtra("token"));
		assertEquals(4, opened.getIntExtra("idDeviceAccount", 0));
	}

	@Test
	public void aFailedLoginShowsTheReconnectBarAndItsButtonSignsInAgain() throws Exception {
		// The port is parsed from the base URL so the restarted server listens where the app
		// already points. A URL with ":4567/" gives 4567, and the pattern needs a slash after the
		// port.
		int port = Integer.parseInt(server.getBaseUrl().replaceAll(".*:(\\d+)/.*", "$1"));
		// The server is stopped before Main starts, so the first login fails.
		server.stop();
		start(false);
		await(() -> visibility(R.id.barreconnection) == View.VISIBLE);
		assertNull(main.getToken());
		assertEquals(View.GONE, visibility(R.id.barmain));
		server = BackendServer.start(port);
		main.findViewById(R.id.reconnecticon).performClick();
		await(() -> rows(main.listViewA) > 0);
		assertNotNull(main.getToken());
		assertEquals(View.GONE, visibility(R.id.barreconnection));
	}
}
