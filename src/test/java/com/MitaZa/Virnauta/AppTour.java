package com.MitaZa.Virnauta;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.MitaZa.Common.Screen.ScreenItem;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The README's start command: the app under Robolectric against the backend stand-in, a PNG per screen in target/screens/. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppTour {
	File out = new File(System.getProperty("screens", "target/screens"));
	int n;
	Main main;

	static void await(BooleanSupplier done) {
		for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			try { Thread.sleep(25); } catch (InterruptedException e) { }
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	static boolean idle() {
		Dialog d = ShadowDialog.getLatestDialog();
		return d == null || !d.isShowing();
	}

	void shot(Activity a, String name) throws Exception {
		await(AppTour::idle);
		View root = a.getWindow().getDecorView().getRootView();
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
		Bitmap b = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(b));
		File f = new File(out, String.format("%02d-%s.png", ++n, name));
		try (FileOutputStream o = new FileOutputStream(f)) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
		System.out.println("step " + n + ": " + name + " -> " + f);
	}

	View row(int list, int type) {
		ListView l = main.findViewById(list);
		ListAdapter a = l.getAdapter();
		for (int i = 0; i < a.getCount(); i++)
			if (((ScreenItem) a.getItem(i)).getType() == type)
				return a.getView(i, null, l);
		throw new AssertionError("no row of type " + type);
	}

	/** Taps a view of a home row and brings up the screen it starts. */
	Activity tap(int list, int type, int id) throws Exception {
		row(list, type).findViewById(id).performClick();
		Intent i = shadowOf(main).getNextStartedActivityForResult().intent;
		return Robolectric.buildActivity(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i).setup().get();
	}

	/** Finishes a child screen with its button and hands its result to Main, which reloads its sheets. */
	void done(Activity a, int button) {
		a.findViewById(button).performClick();
		await(a::isFinishing);
		ListAdapter old = main.listViewA.getAdapter();
		shadowOf(main).receiveResult(a.getIntent(), shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
		await(() -> main.listViewA.getAdapter() != old);
	}

	static void type(Activity a, int id, String s) {
		((TextView) a.findViewById(id)).setText(s);
	}

	void photo(Activity w, int color) throws Exception {
		File png = new File(w.getExternalCacheDir(), "photo" + color + ".png");
		Bitmap b = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
		b.eraseColor(color);
		try (FileOutputStream o = new FileOutputStream(png)) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
		w.findViewById(R.id.photochange).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.customdialogcapturephotofrom_gallery).performClick();
		shadowOf(w).receiveResult(shadowOf(w).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
		await(() -> w.findViewById(R.id.step2).getVisibility() == View.VISIBLE);
	}

	static int rows(ListView l) {
		return l.getAdapter() == null ? 0 : l.getAdapter().getCount();
	}

	@Test
	public void tour() throws Exception {
		out.mkdirs();
		BackendServer server = BackendServer.start(0);
		System.setProperty("virnauta.server", server.getBaseUrl());
		System.out.println("server stand-in at " + server.getBaseUrl());

		Splash_View splash = Robolectric.buildActivity(Splash_View.class).setup().get();
		shot(splash, "splash");
		await(splash::isFinishing);
		main = Robolectric.buildActivity(Main.class, shadowOf(splash).getNextStartedActivity()).setup().get();
		await(() -> rows(main.listViewA) > 0 && rows(main.listViewE) > 0);
		shot(main, "main-after-login");

		Activity w = tap(R.id.listviewsheet1, 37, R.id.helpinitaction);
		w.findViewById(R.id.tosNo).performClick();
		w.findViewById(R.id.movenext).performClick();
		type(w, R.id.titleName, "Ana");
		type(w, R.id.titleLastName, "Diaz");
		type(w, R.id.titleEmail, "ana@example.com");
		shot(w, "first-run-wizard");
		done(w, R.id.finish);

		w = tap(R.id.listviewsheet1, 27, R.id.oneentityadd);
		photo(w, Color.rgb(200, 60, 40));
		type(w, R.id.titleTitle, "Red kayak");
		type(w, R.id.titleBody, "For the river");
		w.findViewById(R.id.enabledUnCheck).performClick();
		shot(w, "one-entity-wizard");
		done(w, R.id.finish);

		w = tap(R.id.listviewsheet1, 49, R.id.missionadd);
		photo(w, Color.rgb(40, 90, 200));
		type(w, R.id.titleTitle, "Mars");
		type(w, R.id.titleBody, "Red dust all the way");
		type(w, R.id.trainingDate, "2030-01-02 03:04:05");
		type(w, R.id.departureDate, "2031-02-03 04:05:06");
		w.findViewById(R.id.enabledUnCheck).performClick();
		shot(w, "mission-wizard");
		done(w, R.id.finish);

		// A friend on another device publishes a one-entity and writes to Ana: news for her notifications sheet.
		File dir = new File(main.getExternalCacheDir(), "friend");
		dir.mkdirs();
		ResourceIds res = new ResourceIds();
		res.loadResourceName(main);
		DeviceAccountWebService friend = new DeviceAccountWebService(main.getCipher(), res);
		friend.saveRecord(dir, main, main.getToken(), "friend-device", 1, new AppConfig());
		new OneEntityService(main.getCipher()).addOneEntity(dir, main.getToken(), friend.getIndex(), "Blue kayak", "Sea kayak", true, new byte[0]);
		new MessageService(main, main.getCipher(), new AppConfig(), res).addMessage(dir, main.getToken(), friend.getIndex(),
				main.getSession().getIndex(), "Hi Ana, coming to Mars?", new ArrayList<>());

		w = tap(R.id.listviewsheet1, 46, R.id.appContactus);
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
		shot(main, "sheet-notifications");
		main.findViewById(R.id.menuprofilericon).performClick();
		shot(main, "sheet-profile");
		main.findViewById(R.id.menuhomeicon).performClick();

		Activity s = tap(R.id.listviewsheet1, 11, R.id.nameAndLastName);
		await(() -> ((TextView) s.findViewById(R.id.name)).getText().length() > 0);
		shot(s, "my-data");
		Activity p = tap(R.id.listviewsheet1, 19, R.id.MainContent);
		type(p, R.id.code, friend.getPromotionalCode());
		shot(p, "promotional-code");
		Activity e = tap(R.id.listviewsheet1, 26, R.id.MainContent);
		await(() -> ((TextView) e.findViewById(R.id.contentTitle)).getText().length() > 0);
		shot(e, "one-entity-view");
		Activity m = tap(R.id.listviewsheet1, 48, R.id.MainContent);
		await(() -> ((TextView) m.findViewById(R.id.contentTitle)).getText().length() > 0);
		shot(m, "mission-view");
		Activity f = tap(R.id.listviewsheet1, 4, R.id.MainContent);
		await(() -> rows(f.findViewById(R.id.listviewsheet1)) > 0);
		shot(f, "sub-list");
		Activity t = tap(R.id.listviewsheet1, 23, R.id.MainContent);
		type(t, R.id.messagetext, "Hello, is anyone there?");
		t.findViewById(R.id.messagesend).performClick();
		await(() -> rows(t.findViewById(R.id.listviewsheet1)) > 0);
		shot(t, "message-thread");
		server.stop();
	}
}
