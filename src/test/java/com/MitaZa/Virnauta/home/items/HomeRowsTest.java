package com.MitaZa.Virnauta.home.items;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.MitaZa.Common.Screen.ScreenItem;
import com.MitaZa.Virnauta.Contact_View;
import com.MitaZa.Virnauta.Init_Wizard;
import com.MitaZa.Virnauta.Main;
import com.MitaZa.Virnauta.Message_View;
import com.MitaZa.Virnauta.Mission_View;
import com.MitaZa.Virnauta.Mission_Wizard;
import com.MitaZa.Virnauta.MyData_View;
import com.MitaZa.Virnauta.OneEntity_View;
import com.MitaZa.Virnauta.OneEntity_Wizard;
import com.MitaZa.Virnauta.PromotionalCode_View;
import com.MitaZa.Virnauta.R;
import com.MitaZa.Virnauta.Screen_View;
import com.MitaZa.Virnauta.config.AppConfig;
import com.MitaZa.Virnauta.contact.DeviceAccountWebService;
import com.MitaZa.Virnauta.contact.MissionWebService;
import com.MitaZa.Virnauta.contact.OneEntityService;
import com.MitaZa.Virnauta.config.ResourceIds;

import backend.BackendServer;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/** The rows of Main's sheets against the backend stand-in: what they show and what their buttons do. */
@RunWith(RobolectricTestRunner.class)
public class HomeRowsTest {
	/**
	 * Each test starts a fresh server with an in-memory store, so no row or account carries over
	 * between tests.
	 */
	private BackendServer server;
	private Main main;
	private String token;
	private int account;

	@Before
	public void signIn() throws Exception {
		com.MitaZa.TestProcess.begin();
		// Port 0 lets the system pick a free port; the real address comes only from getBaseUrl.
		server = BackendServer.start(0);
		// Set before Main is built, so anything that reads this property during setup already sees
		// this server.
		System.setProperty("virnauta.server", server.getBaseUrl());
		main = Robolectric.buildActivity(Main.class).setup().get();
		// The sheets fill in asynchronously; waiting for the profile row (11) on the home sheet
		// and the help row (40) on sheet 5 means both loads have finished before token and account
		// are read.
		await(() -> find(R.id.listviewsheet1, 11, null) >= 0 && find(R.id.listviewsheet5, 40, null) >= 0);
		token = main.getToken();
		account = main.getSession().getIndex();
	}

	@After
	public void stopServer() throws InterruptedException {
		com.MitaZa.TestProcess.end();
		server.stop();
	}

	private static void await(BooleanSupplier done) {
		assertTrue(com.MitaZa.TestProcess.waitFor(20, done));
	}

	private File dir() {
		// nanoTime makes each call a new directory, so separate web-service calls never share
		// files.
		File d = new File(main.getExternalCacheDir(), "t" + System.nanoTime());
		d.mkdirs();
		return d;
	}

	/** Position of the first row of this type (and title) in the sheet, or -1. */
	private int find(int list, int type, String title) {
		ListAdapter a = ((ListView) main.findViewById(list)).getAdapter();
		// The adapter is null until the first load, so this returns -1 and lets await keep polling
		// instead of throwing.
		for (int i = 0; a != null && i < a.getCount(); i++) {
			ScreenItem item = (ScreenItem) a.getItem(i);
			if (item.getType() == type && (title == null || title.equals(item.getTitle())))
				return i;
		}
		return -1;
	}

	private View row(int list, int type, String title) {
		ListView l = (ListView) main.findViewById(list);
		// The row must exist: find gives -1 otherwise, and getView is then called with -1.
		return l.getAdapter().getView(find(list, type, title), null, l);
	}

	/** As a child screen returning RESULT_OK does: Main rebuilds its sheets; waits for the new home sheet. */
	private View reloaded(int type, String title) {
		ListAdapter old = ((ListView) main.findViewById(R.id.listviewsheet1)).getAdapter();
		// onActivityResult is protected, so it is reached by reflection; request code 1 and a null
		// Intent go along with RESULT_OK.
		ReflectionHelpers.callInstanceMethod(main, "onActivityResult", ClassParameter.from(int.class, 1),
				ClassParameter.from(int.class, Activity.RESULT_OK), ClassParameter.from(Intent.class, null));
		// The old sheet may already hold a matching row, such as the profile row, so the wait also
		// requires a new adapter; otherwise a row from the stale sheet could be returned.
		await(() -> ((ListView) main.findViewById(R.id.listviewsheet1)).getAdapter() != old && find(R.id.listviewsheet1, type, title) >= 0);
		return row(R.id.listviewsheet1, type, title);
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private static int shown(View row, int id) {
		return row.findViewById(id).getVisibility();
	}

	/** Clicks the view and returns the activity it started, checking the token and account it hands on. */
	private Intent opens(View row, int id, Class<?> target) {
		row.findViewById(id).performClick();
		Intent started = shadowOf(main).getNextStartedActivity();
		assertEquals(target.getName(), started.getComponent().getClassName());
		assertEquals(token, started.getStringExtra("token"));
		assertEquals(account, started.getIntExtra("idDeviceAccount", 0));
		return started;
	}

	private boolean digit(View row, int id, int drawable) {
		ImageView image = (ImageView) row.findViewById(id);
		// getDrawable gives a new Drawable each call, but drawables from one resource share a
		// ConstantState, so that is what gets compared.
		return image.getDrawable().getConstantState().equals(main.getResources().getDrawable(drawable).getConstantState());
	}

	private static String toast() {
		// Reads the toast's own layout, so it only works for toasts whose view contains textView1.
		return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.textView1)).getText().toString();
	}

	private void addMission(String departure) {
		assertTrue(new MissionWebService(main.getCipher()).addMission(dir(), token, account, "Mars", "Red dust all the way",
				"2030-01-02 03:04:05", departure, true, new byte[0]));
	}

	private int idOf(int type, String title) {
		return ((ScreenItem) ((ListView) main.findViewById(R.id.listviewsheet1)).getAdapter().getItem(find(R.id.listviewsheet1, type, title))).getId();
	}

	@Test
	public void missionRowShowsTheMissionCountsDownExpandsAndOpens() {
		// 400L keeps the product a long: 400 × 86,400,000 ms = 34,560,000,000, which overflows an
		// int.
		String departure = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + 400L * 86400000L));
		addMission(departure);
		View row = reloaded(48, "Mars");
		assertEquals("Red dust all the way", text(row, R.id.bodyShort));
		assertEquals(departure, text(row, R.id.departureDate));
		assertEquals(View.VISIBLE, shown(row, R.id.missionAdd));
		assertEquals(View.GONE, shown(row, R.id.missionTraining));
		// Clicking the short body expands the row: the short text hides and the full body shows.
		row.findViewById(R.id.bodyShort).performClick();
		assertEquals(View.GONE, shown(row, R.id.bodyShort));
		assertEquals(View.VISIBLE, shown(row, R.id.body));
		// 400 days left: 1 year of 360 days, 1 month of 30 days.
		await(() -> digit(row, R.id.yearposition2, R.drawable.number1icon) && digit(row, R.id.monthposition2, R.drawable.number1icon));
		int id = idOf(48, "Mars");
		Intent modify = opens(row, R.id.imageModify, Mission_Wizard.class);
		assertEquals(id, modify.getIntExtra("idMission", 0));
		assertTrue(modify.getBooleanExtra("isModify", false));
		assertEquals(id, opens(row, R.id.MainContent, Mission_View.class).getIntExtra("idOneEntity", 0));
		// The mission add row (49) opens the wizard with no isModify extra, unlike the modify
		// button.
		assertFalse(opens(row(R.id.listviewsheet1, 49, null), R.id.missionadd, Mission_Wizard.class).hasExtra("isModify"));
	}

	private static Set<Thread> timerThreads() {
		Set<Thread> timers = new HashSet<>();
		for (Thread t : Thread.getAllStackTraces().keySet())
			if (t.getName().startsWith("Timer-") && t.isAlive())
				timers.add(t);
		return timers;
	}

	/** The clock of a mission row that the sheet shows runs on its own timer thread, which ends once a rebuilt sheet drops the row. */
	@Test
	public void aShownMissionRowsClockEndsWhenTheSheetDropsTheRow() {
		addMission("2040-01-01 00:00:00");
		reloaded(48, "Mars");
		// Taken before the row is brought into view, so the difference is only the threads the
		// row's clock starts.
		Set<Thread> before = timerThreads();
		((ListView) main.findViewById(R.id.listviewsheet1)).setSelection(find(R.id.listviewsheet1, 48, "Mars"));
		await(() -> timerThreads().size() > before.size());
		Set<Thread> shown = timerThreads();
		// Leaves only the threads this row started.
		shown.removeAll(before);
		reloaded(48, "Mars");
		// The rebuilt sheet no longer holds the old row, so every one of its clock threads must
		// end.
		await(() -> shown.stream().noneMatch(Thread::isAlive));
	}

	@Test
	public void joiningAMissionRevealsTrainingAndTheServerKeepsBoth() {
		addMission("2040-01-01 00:00:00");
		View row = reloaded(48, "Mars");
		row.findViewById(R.id.missionAdd).performClick();
		// Join hides its button at once; the training button only appears after the server has
		// answered.
		assertEquals(View.GONE, shown(row, R.id.missionAdd));
		await(() -> shown(row, R.id.missionTraining) == View.VISIBLE);
		assertEquals(main.getString(R.string.mission_message_add), toast());
		row.findViewById(R.id.missionTraining).performClick();
		await(() -> toast().equals(main.getString(R.string.mission_message_training)));
		// After join and training, the rebuilt row offers neither button, which shows the server
		// kept both.
		View after = reloaded(48, "Mars");
		assertEquals(View.GONE, shown(after, R.id.missionAdd));
		assertEquals(View.GONE, shown(after, R.id.missionTraining));
	}

	@Test
	public void oneEntityRowShowsTheEntityOpensModifiesAndRemovesOnlyAfterYes() {
		OneEntityService entities = new OneEntityService(main.getCipher());
		assertTrue(entities.addOneEntity(dir(), token, account, "Red kayak", "For the river", true, new byte[0]));
		View row = reloaded(26, "Red kayak");
		assertEquals("For the river", text(row, R.id.body));
		// With no name stored, the owner shows as "Account" plus the account number.
		assertEquals("Account " + account, text(row, R.id.contentDeviceAccountFrom));
		assertEquals("True", text(row, R.id.enabled));
		int id = idOf(26, "Red kayak");
		assertEquals(id, opens(row, R.id.MainContent, OneEntity_View.class).getIntExtra("idOneEntity", 0));
		Intent modify = opens(row, R.id.imageModify, OneEntity_Wizard.class);
		assertEquals(id, modify.getIntExtra("idOneEntity", 0));
		assertTrue(modify.getBooleanExtra("isModify", false));
		assertFalse(opens(row(R.id.listviewsheet1, 27, null), R.id.oneentityadd, OneEntity_Wizard.class).hasExtra("isModify"));

		row.findViewById(R.id.imageRemove).performClick();
		Dialog confirm = ShadowDialog.getLatestDialog();
		assertEquals(main.getString(R.string.customdialogoneentityremove_question), ((TextView) confirm.findViewById(R.id.question)).getText().toString());
		// No only closes the dialog; the entity must still load with its title.
		confirm.findViewById(R.id.no).performClick();
		assertFalse(confirm.isShowing());
		assertTrue(entities.loadOneEntity(dir(), token, account, id));
		assertEquals("Red kayak", entities.getTitle());
		row.findViewById(R.id.imageRemove).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
		// After Yes, the load still succeeds, but the title comes back empty; the await covers the
		// removal finishing.
		await(() -> entities.loadOneEntity(dir(), token, account, id) && entities.getTitle().isEmpty());
	}

	@Test
	public void profileRowShowsTheStoredNameAndOpensMyData() {
		View row = row(R.id.listviewsheet1, 11, null);
		// A new account has no name, so the placeholder view shows instead.
		assertEquals(View.GONE, shown(row, R.id.nameAndLastName));
		assertEquals(View.VISIBLE, shown(row, R.id.nameAndLastName_nothing));
		new DeviceAccountWebService(main.getCipher(), new ResourceIds()).saveData(dir(), main, token, account, "Ann", "Lee",
				"1", "2", true, "Street 1", "ann@example.org", 22, 7, new AppConfig());
		// The profile row's title is the full name, so waiting for "Ann Lee" means the saved data
		// has come back.
		row = reloaded(11, "Ann Lee");
		assertEquals("Ann Lee", text(row, R.id.nameAndLastName));
		assertEquals(View.GONE, shown(row, R.id.nameAndLastName_nothing));
		opens(row, R.id.photochange, MyData_View.class);
		opens(row, R.id.nameAndLastName, MyData_View.class);
	}

	@Test
	public void helpRowsShowTheirTextAndOpenTheWizardOrMyData() {
		View home = row(R.id.listviewsheet1, 37, null);
		assertEquals("Welcome to Virnauta", text(home, R.id.text));
		opens(home, R.id.helpinitaction, Init_Wizard.class);
		// The same button id on the sheet 5 help row (40) opens MyData_View instead of the wizard.
		opens(row(R.id.listviewsheet5, 40, null), R.id.helpinitaction, MyData_View.class);
	}

	@Test
	public void socialRowSharesReviewsShowsMoreAppsAndContacts() {
		View row = row(R.id.listviewsheet1, 46, null);
		row.findViewById(R.id.appSharing).performClick();
		Intent share = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, share.getAction());
		Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(main.getString(R.string.shortcut_app_text), send.getStringExtra(Intent.EXTRA_TEXT));
		assertTrue(send.hasExtra(Intent.EXTRA_STREAM));
		row.findViewById(R.id.appReview).performClick();
		assertEquals("market://details?id=com.MitaZa.Virnauta", shadowOf(main).getNextStartedActivity().getDataString());
		row.findViewById(R.id.appMore).performClick();
		assertTrue(shadowOf(main).getNextStartedActivity().getDataString().startsWith("https://play.google.com/store/apps/dev"));
		opens(row, R.id.appContactus, Contact_View.class);
	}

	@Test
	public void defaultRowsShowTitleAndDetailAndOpenTheirScreens() {
		View folder = row(R.id.listviewsheet1, 4, null);
		assertEquals("Contact messages", text(folder, R.id.text));
		// No contact message has been sent from this account yet.
		assertEquals("0 sent", text(folder, R.id.title_detail));
		// The folder row hands its own id, 1, to Screen_View.
		assertEquals(1, opens(folder, R.id.MainContent, Screen_View.class).getIntExtra("idScreenItem", 0));
		assertTrue(opens(row(R.id.listviewsheet1, 23, null), R.id.MainContent, Message_View.class).hasExtra("detail"));
		opens(row(R.id.listviewsheet1, 19, null), R.id.MainContent, PromotionalCode_View.class);
	}

	/** The stand-in serves no sharing row (type 20), so one is built here as ScreenService would. */
	@Test
	public void aSharingRowSharesAScreenshotOfItself() throws Exception {
		Document d = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		Element e = d.createElement("WSScreen");
		// Each field is encrypted the way the server's replies are, since ScreenItem is given the
		// same cipher.
		for (String[] v : new String[][] {{"ID", "5"}, {"Type", "20"}, {"IconID", "8"}})
			e.appendChild(d.createElement(v[0])).appendChild(d.createTextNode(main.getCipher().encrypt(v[1])));
		HomeListAdapter adapter = new HomeListAdapter();
		adapter.setup(main, main, Collections.singletonList(new ScreenItem(main, main.getCipher(), e, 0)), token, main.getSession(), new AppConfig(), new ResourceIds());
		View row = adapter.getView(0, null, (ListView) main.findViewById(R.id.listviewsheet1));
		// Gives the row a 200×40 size; an unlaid-out view is 0×0, which leaves nothing to capture
		// for the screenshot.
		row.layout(0, 0, 200, 40);
		row.findViewById(R.id.MainContent).performClick();
		Intent share = shadowOf(main).getNextStartedActivity();
		// The share goes through a chooser that wraps the ACTION_SEND intent.
		assertEquals(Intent.ACTION_SEND, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
	}
}
