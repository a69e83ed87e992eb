package com.MitaZa.Virnauta;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.MitaZa.Common.Screen.ScreenItem;
import com.MitaZa.Common.crypto.CryptoType;
import com.MitaZa.Common.crypto.CryptoWrapper;
import com.MitaZa.Common.webservice.SecurityService;
import com.MitaZa.Common.webservice.MessageService;
import com.MitaZa.Virnauta.config.AppConfig;
import com.MitaZa.Virnauta.config.ResourceIds;
import com.MitaZa.Virnauta.contact.DeviceAccountWebService;
import com.MitaZa.Virnauta.contact.OneEntityService;

import backend.BackendServer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The README's start command: the app under Robolectric against the backend stand-in, a PNG per screen in target/screens/. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class AppTour {
	/**
	 * The "screens" system property changes the output folder.
	 */
	File out = new File(System.getProperty("screens", "target/screens"));
	/**
	 * Numbers the shots in order, for example 01-splash.png.
	 */
	int n;
	Main main;
	ActivityController<? extends Activity> child;

	/**
	 * Capped at 15 s. The result is ignored and the tour goes on.
	 */
	static void await(BooleanSupplier done) {
		com.MitaZa.TestProcess.waitFor(15, done);
	}

	void shot(Activity a, String name) throws Exception {
		// Waits for progress and other dialogs to close, so the shot shows the screen itself.
		await(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
		View root = a.getWindow().getDecorView().getRootView();
		// The first pass waits 1 s after layout. The second lays out again and only idles once (0
		// seconds), to take in what arrived.
		for (int i = 0; i < 2; i++) {
			// Lays the screen out at the phone size of the display, then lets its photos and clocks arrive.
			root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
			root.layout(0, 0, 480, 800);
			com.MitaZa.TestProcess.waitFor(1 - i, () -> false);
		}
		// 480 × 800, matching the configured screen qualifiers.
		Bitmap b = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(b));
		// The two-digit number keeps the files sorted in step order.
		File f = new File(out, String.format("%02d-%s.png", ++n, name));
		try (FileOutputStream o = new FileOutputStream(f)) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
		System.out.println("step " + n + ": " + name + " -> " + f);
	}

	/** Taps a view of the first home row of this type and brings up the screen it starts. */
	Activity tap(int type, int id) throws Exception {
		ListAdapter a = main.listViewA.getAdapter();
		int r = 0;
		// The home list must hold a row of this type.
		while (((ScreenItem) a.getItem(r)).getType() != type)
			r++;
		a.getView(r, null, main.listViewA).findViewById(id).performClick();
		// The tap only records a start for result. The screen is built here from that intent.
		Intent i = shadowOf(main).getNextStartedActivityForResult().intent;
		child = Robolectric.buildActivity(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i).setup();
		return child.get();
	}

	/** Finishes a child screen with its button and hands its result to Main, which reloads its sheets. */
	void done(Activity a, int button) {
		a.findViewById(button).performClick();
		await(a::isFinishing);
		// The child's lifecycle ends before Main gets its result.
		child.pause().stop().destroy();
		// Main sets a new adapter when it reloads, so a change of adapter marks the reload.
		ListAdapter old = main.listViewA.getAdapter();
		shadowOf(main).receiveResult(a.getIntent(), shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
		await(() -> main.listViewA.getAdapter() != old);
	}

	static void type(Activity a, int id, String s) {
		((TextView) a.findViewById(id)).setText(s);
	}

	void photo(Activity w, int color) throws Exception {
		File png = new File(w.getExternalCacheDir(), color + ".png");
		Bitmap b = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
		b.eraseColor(color); // the picture the user picks in the gallery
		try (FileOutputStream o = new FileOutputStream(png)) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
		w.findViewById(R.id.photochange).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.customdialogcapturephotofrom_gallery).performClick();
		// Hands the PNG back as the gallery's result.
		shadowOf(w).receiveResult(shadowOf(w).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
		// Step 2 shows once the picked photo has been taken in.
		await(() -> w.findViewById(R.id.step2).getVisibility() == View.VISIBLE);
	}

	static int rows(ListView l) {
		// No adapter before the first load counts as 0 rows.
		return l.getAdapter() == null ? 0 : l.getAdapter().getCount();
	}

	@Test
	public void tour() throws Exception {
		out.mkdirs();
		// The tour's own server on a free port; the property points the app at it.
		BackendServer server = BackendServer.start(0);
		System.setProperty("virnauta.server", server.getBaseUrl());
		System.out.println("server stand-in at " + server.getBaseUrl());
		// A friend, signed in on another device with the app's own services, who will write to Ana.
		Context ctx = RuntimeEnvironment.getApplication();
		// The friend's files are kept in a folder of their own, apart from the app's.
		File dir = new File(ctx.getCacheDir(), "friend");
		dir.mkdirs();
		CryptoWrapper cipher = new CryptoWrapper(new AppConfig().getAccessKey(), CryptoType.AES128, false);
		ResourceIds res = new ResourceIds();
		res.loadResourceName(ctx);
		SecurityService login = new SecurityService(cipher, new AppConfig(), res);
		login.login(dir, "friend", "password");
		DeviceAccountWebService friend = new DeviceAccountWebService(cipher, res);
		friend.saveRecord(dir, ctx, login.getToken(), "friend-device", 1, new AppConfig());

		Splash_View splash = Robolectric.buildActivity(Splash_View.class).setup().get();
		shot(splash, "splash");
		await(splash::isFinishing);
		main = Robolectric.buildActivity(Main.class, shadowOf(splash).getNextStartedActivity()).setup().get();
		await(() -> rows(main.listViewA) > 0 && rows(main.listViewE) > 0);
		shot(main, "main-after-login");
		new OneEntityService(cipher).addOneEntity(dir, login.getToken(), friend.getIndex(), "Blue kayak", "Sea kayak", true, new byte[0]);
		// Ana's account index comes from Main's session, which exists only after Main's login.
		new MessageService(ctx, cipher, new AppConfig(), res).addMessage(dir, login.getToken(), friend.getIndex(),
				main.getSession().getIndex(), "Hi Ana, coming to Mars?", new ArrayList<>());
		System.out.println("a friend publishes Blue kayak and writes to Ana");

		Activity w = tap(37, R.id.helpinitaction);
		w.findViewById(R.id.tosNo).performClick();
		w.findViewById(R.id.movenext).performClick();
		type(w, R.id.titleName, "Ana");
		type(w, R.id.titleLastName, "Diaz");
		type(w, R.id.titleEmail, "ana@example.com");
		shot(w, "first-run-wizard");
		done(w, R.id.finish);

		w = tap(27, R.id.oneentityadd);
		photo(w, 0xFFC83C28);
		type(w, R.id.titleTitle, "Red kayak");
		type(w, R.id.titleBody, "For the river");
		w.findViewById(R.id.enabledUnCheck).performClick();
		shot(w, "one-entity-wizard");
		done(w, R.id.finish);

		w = tap(49, R.id.missionadd);
		photo(w, 0xFF285AC8);
		type(w, R.id.titleTitle, "Mars");
		type(w, R.id.titleBody, "Red dust all the way");
		type(w, R.id.trainingDate, "2030-01-02 03:04:05");
		type(w, R.id.departureDate, "2031-02-03 04:05:06");
		w.findViewById(R.id.enabledUnCheck).performClick();
		shot(w, "mission-wizard");
		done(w, R.id.finish);

		w = tap(46, R.id.appContactus);
		type(w, R.id.contacttitle, "Hello");
		type(w, R.id.body, "How do I join a mission?");
		type(w, R.id.email, "ana@example.com");
		shot(w, "contact");
		done(w, R.id.save);

		main.findViewById(R.id.menuhomeicon).performClick();
		shot(main, "sheet-home");
		main.findViewById(R.id.menusearchicon).performClick();
		main.searchField.setText("kayak");
		main.findViewById(R.id.searchButton).performClick();
		await(() -> rows(main.listViewB) > 1);
		shot(main, "sheet-search");
		main.findViewById(R.id.menuvirnautaicon).performClick();
		shot(main, "sheet-virnauta");
		main.findViewById(R.id.menunotificationicon).performClick();
		com.MitaZa.TestProcess.waitFor(60, () -> rows(main.listViewD) > 1); // Main's notification poll (every 50 s) reloads this sheet
		shot(main, "sheet-notifications");
		main.findViewById(R.id.menuprofilericon).performClick();
		shot(main, "sheet-profile");
		main.findViewById(R.id.menuhomeicon).performClick();

		shot(tap(11, R.id.nameAndLastName), "my-data");
		w = tap(19, R.id.MainContent);
		// The friend's code, so the screen checks a code that exists.
		type(w, R.id.code, friend.getPromotionalCode());
		shot(w, "promotional-code");
		shot(tap(26, R.id.MainContent), "one-entity-view");
		shot(tap(48, R.id.MainContent), "mission-view");
		shot(tap(4, R.id.MainContent), "sub-list");
		Activity t = tap(23, R.id.MainContent);
		type(t, R.id.messagetext, "Hello, is anyone there?");
		t.findViewById(R.id.messagesend).performClick();
		// Waits for the sent message to appear in the thread.
		await(() -> rows(t.findViewById(R.id.listviewsheet1)) > 0);
		shot(t, "message-thread");
		server.stop();
	}
}
