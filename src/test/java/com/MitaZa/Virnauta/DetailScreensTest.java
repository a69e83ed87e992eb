package com.MitaZa.Virnauta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;

import com.MitaZa.Common.webservice.MessageService;
import com.MitaZa.Virnauta.config.AppConfig;
import com.MitaZa.Virnauta.contact.ContactService;
import com.MitaZa.Virnauta.contact.DeviceAccountWebService;
import com.MitaZa.Virnauta.contact.MissionWebService;
import com.MitaZa.Virnauta.contact.OneEntityService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** One test per job of the detail and form screens, against the backend stand-in. */
public class DetailScreensTest extends DetailTestBase {

	/**
	 * Creates a fresh reader for the signed-in account and runs isCached before returning it, so
	 * the getters show what the server now holds.
	 */
	DeviceAccountWebService savedAccount() {
		DeviceAccountWebService da = new DeviceAccountWebService(cipher, res);
		da.isCached(dir, token, account);
		return da;
	}

	/**
	 * Stores a known profile first, then opens the screen and waits until the name field shows it,
	 * so later checks never run ahead of the asynchronous load.
	 */
	MyData_View openMyData() {
		new DeviceAccountWebService(cipher, res).saveData(dir, ctx, token, account, "Ana", "Diaz", "111", "222", false,
				"Main St 1", "ana@example.com", 22, 7, new AppConfig());
		MyData_View view = open(MyData_View.class, null, 0);
		waitFor(() -> text(view, R.id.name).equals("Ana"));
		return view;
	}

	/**
	 * Save must finish the activity with RESULT_OK and show the save caption. The wait is on
	 * isFinishing because the send completes in the background.
	 */
	void save(Activity a) {
		a.findViewById(R.id.save).performClick();
		waitFor(a::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
		assertEquals(string(R.string.mydata_save_caption), toast());
	}

	@Test
	public void myDataLoadsEditsAndSaves() {
		MyData_View view = openMyData();
		// 22 is the fromSleep hour stored by openMyData.
		assertEquals("22", text(view, R.id.fromSleepHour));
		assertTrue(text(view, R.id.promotionalCode).startsWith(string(R.string.mydata_promotionalCode_caption) + " VN"));
		// The No marker shows because openMyData stored the whatsapp flag as false. Clicking it
		// shows Yes, and the saved account then reads true.
		assertEquals(View.VISIBLE, view.findViewById(R.id.cellPhoneWithWhatsappNo).getVisibility());

		type(view, R.id.lastName, "Lopez");
		type(view, R.id.toSleepHour, "6");
		view.findViewById(R.id.cellPhoneWithWhatsappNo).performClick();
		assertEquals(View.VISIBLE, view.findViewById(R.id.cellPhoneWithWhatsappYes).getVisibility());
		save(view);

		DeviceAccountWebService saved = savedAccount();
		assertEquals("Lopez", saved.getLastName());
		assertEquals(6, saved.getToSleepHour());
		assertTrue(saved.getCellPhoneWithWhatsapp());
		// No picture was picked, so the saved photo stays empty.
		assertEquals("", saved.getPhoto());
	}

	@Test
	public void myDataSaveThatNeverReachesTheServerKeepsTheScreenOpen() {
		MyData_View view = openMyData();
		// With the server stopped the send cannot get through. The screen must show the sending
		// error and stay open.
		server.stop();
		view.findViewById(R.id.save).performClick();
		waitFor(() -> string(R.string.ws_sending_error).equals(toast()));
		// waitFor never fails on a timeout, so this assertion is the one that reports a missing
		// toast.
		assertEquals(string(R.string.ws_sending_error), toast());
		assertFalse(view.isFinishing());
	}

	@Test
	public void myDataChangesPhoto() throws Exception {
		MyData_View view = openMyData();
		// A real 60x30 PNG is written to dir so that the file URI returned from the gallery holds
		// decodable image data.
		File png = new File(dir, "pick.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			Bitmap.createBitmap(60, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		view.findViewById(R.id.photochange).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.customdialogcapturephotofrom_gallery).performClick();
		Intent chooser = shadowOf(view).getNextStartedActivityForResult().intent;
		// The result is delivered for the same intent that was started for result, so the activity
		// can match it to its request.
		shadowOf(view).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
		save(view);
		// After upload the photo is stored as a URL on the server, so only its prefix is checked.
		assertTrue(savedAccount().getPhoto().startsWith(server.getBaseUrl()));
	}

	@Test
	public void contactMessageIsSent() {
		Contact_View view = open(Contact_View.class, null, 0);
		type(view, R.id.contacttitle, "Hello");
		type(view, R.id.body, "A question");
		type(view, R.id.email, "ana@example.com");
		save(view);
	}

	@Test
	public void promotionalCodeIsRefusedThenAccepted() {
		// Only a code that belongs to another registered device is accepted. The made-up code is
		// refused and leaves the screen open for a retry.
		String otherCode = record("device-2").getPromotionalCode();
		PromotionalCode_View view = open(PromotionalCode_View.class, null, 0);
		type(view, R.id.code, "VNNOPE00");
		view.findViewById(R.id.save).performClick();
		waitFor(() -> string(R.string.ws_sending_error).equals(toast()));
		assertFalse(view.isFinishing());

		type(view, R.id.code, otherCode);
		save(view);
	}

	/**
	 * The share control must start a chooser that wraps an ACTION_SEND with a Uri stream. The
	 * close control must finish the activity.
	 */
	void sharesAndCloses(Activity view, int shareId) throws Exception {
		view.findViewById(shareId).performClick();
		Intent chooser = shadowOf(view).getNextStartedActivity();
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM) instanceof Uri);
		view.findViewById(R.id.oneentityclose).performClick();
		assertTrue(view.isFinishing());
	}

	@Test
	public void oneEntityShowsSharesAndCloses() throws Exception {
		new OneEntityService(cipher).addOneEntity(dir, token, account, "Sunset", "Over the sea", true, new byte[] {1, 2});
		// Opened with id 1, so this relies on the entity above being the first one the newly
		// started server holds.
		OneEntity_View view = open(OneEntity_View.class, "idOneEntity", 1);
		waitFor(() -> text(view, R.id.contentTitle).equals("Sunset"));
		assertEquals("Over the sea", text(view, R.id.contentBody));
		assertEquals(View.INVISIBLE, view.findViewById(R.id.contentPromotionalCode).getVisibility());
		sharesAndCloses(view, R.id.shortcutsharingicon);
	}

	@Test
	public void missionShowsSharesAndCloses() throws Exception {
		new MissionWebService(cipher).addMission(dir, token, account, "Everest", "Climb it", "2030-01-01 10:00:00",
				"2030-02-01 10:00:00", true, new byte[] {1, 2});
		// Mission_View takes its id under the same extra key, idOneEntity, as the entity screen.
		Mission_View view = open(Mission_View.class, "idOneEntity", 1);
		waitFor(() -> text(view, R.id.contentTitle).equals("Everest"));
		assertEquals("Climb it", text(view, R.id.contentBody));
		sharesAndCloses(view, R.id.sharingFrame);
	}

	@Test
	public void subListShowsRowsAndTitles() {
		ContactService contacts = new ContactService(cipher);
		contacts.submitContact(dir, token, account, "First", "one", "", "");
		contacts.submitContact(dir, token, account, "Second", "two", "", "");
		// With two contacts sent, screen item 1 must list 2 rows and show "2 sent" as its title
		// detail.
		Screen_View view = open(Screen_View.class, "idScreenItem", 1);
		ListView list = (ListView) view.findViewById(R.id.listviewsheet1);
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("Contact messages", text(view, R.id.title));
		assertEquals("2 sent", text(view, R.id.title_detail));
	}

	@Test
	public void messageThreadShowsPicksUpSendsAndSaysWhenASendFails() {
		int peer = newAccount("device-2");
		MessageService fromPeer = new MessageService(ctx, cipher, new AppConfig(), res);
		fromPeer.addMessage(dir, token, peer, account, "Hi there", new ArrayList<>());
		// Message_View needs title, subtitle and peer extras, which open() cannot add, so the
		// intent is built here.
		Intent intent = new Intent(ctx, Message_View.class).putExtra("token", token).putExtra("idDeviceAccount", account)
				.putExtra("title", "Chat").putExtra("subtitle", "with a friend").putExtra("idDeviceAccountTo", peer);
		Message_View view = Robolectric.buildActivity(Message_View.class, intent).setup().get();
		ListView list = (ListView) view.findViewById(R.id.listviewsheet1);
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
		assertEquals("Chat", text(view, R.id.title));
		assertEquals("with a friend", text(view, R.id.title_detail));

		type(view, R.id.messagetext, "Hello back");
		view.findViewById(R.id.messagesend).performClick();
		waitFor(() -> list.getAdapter().getCount() == 2);
		// A successful send clears the input field.
		assertEquals("", text(view, R.id.messagetext));

		// A message the peer adds after the screen is open must show up with no user action. The
		// count goes from 2 to 3.
		fromPeer.addMessage(dir, token, peer, account, "Anything new?", new ArrayList<>());
		waitFor(() -> list.getAdapter().getCount() == 3);
		assertEquals(3, list.getAdapter().getCount());

		server.stop();
		type(view, R.id.messagetext, "Still here");
		view.findViewById(R.id.messagesend).performClick();
		waitFor(() -> string(R.string.ws_sending_error).equals(toast()));
		assertEquals(string(R.string.ws_sending_error), toast());
		// A failed send keeps the typed text in the field.
		assertEquals("Still here", text(view, R.id.messagetext));
	}
}
