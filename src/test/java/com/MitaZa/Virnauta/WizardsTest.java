package com.MitaZa.Virnauta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.MitaZa.Common.Screen.ScreenItem;
import com.MitaZa.Common.webservice.ScreenService;
import com.MitaZa.Virnauta.config.AppConfig;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** The three wizards walked as a user would, checked against what the backend stand-in then returns. */
public class WizardsTest extends DetailTestBase {

	/** Opens a wizard (to modify the record idKey=id when idKey is set) and waits for its startup load. */
	<T extends Activity> T wizard(Class<T> cls, String idKey, int id) {
		// Uses the same extras as open(), plus isModify set to true when an existing record is
		// being edited.
		Intent intent = new Intent(ctx, cls).putExtra("token", token).putExtra("idDeviceAccount", account);
		if (idKey != null)
			intent.putExtra(idKey, id).putExtra("isModify", true);
		T w = Robolectric.buildActivity(cls, intent).setup().get();
		// getLatestDialog must not be null here, so every wizard has to show a dialog while it
		// loads at startup.
		waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
		return w;
	}

	static boolean shown(Activity a, int id) {
		return a.findViewById(id).getVisibility() == View.VISIBLE;
	}

	static void click(Activity a, int id) {
		a.findViewById(id).performClick();
	}

	/**
	 * Finishing must close the wizard with RESULT_OK.
	 */
	static void finish(Activity w) {
		click(w, R.id.finish);
		waitFor(w::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(w).getResultCode());
	}

	/** Photo change, gallery, and a picture coming back from the gallery. */
	void pickPhoto(Activity w) throws Exception {
		click(w, R.id.photochange);
		ShadowDialog.getLatestDialog().findViewById(R.id.customdialogcapturephotofrom_gallery).performClick();
		Intent chooser = shadowOf(w).getNextStartedActivityForResult().intent;
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		// A 40x30 PNG is registered with the content resolver under a media URI, so the wizard
		// reads it exactly as it would read a gallery pick.
		ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
		Uri uri = Uri.parse("content://media/external/images/media/1");
		shadowOf(ctx.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
		shadowOf(w).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(uri));
	}

	/** The first row of a type on a sheet, as the server lists it now. */
	ScreenItem row(String sheet, int type) {
		List<ScreenItem> rows = new ArrayList<>();
		new ScreenService(ctx, cipher, new AppConfig(), res).loadScreens(dir, token, account, rows, sheet, "", 0, -1, "w" + System.nanoTime(), 0);
		for (ScreenItem r : rows)
			if (r.getType() == type)
				return r;
		// Returns null when the sheet has no row of that type.
		return null;
	}

	@Test
	public void firstRunSavesNameLastNameAndEmailThatTheServerThenReturns() {
		Init_Wizard w = wizard(Init_Wizard.class, null, 0);
		// Clicking tosNo accepts the terms and shows tosYes. Clicking tosYes declines them again,
		// as the next test checks.
		click(w, R.id.tosNo);
		click(w, R.id.movenext);
		assertTrue(shown(w, R.id.step2));
		type(w, R.id.titleName, "Ana");
		type(w, R.id.titleLastName, "Diaz");
		type(w, R.id.titleEmail, "ana@example.com");
		finish(w);
		assertEquals(string(R.string.Init_save_caption), toast());

		// A second run must load the saved values back from the server.
		Init_Wizard again = wizard(Init_Wizard.class, null, 0);
		assertEquals("Ana", text(again, R.id.titleName));
		assertEquals("Diaz", text(again, R.id.titleLastName));
		assertEquals("ana@example.com", text(again, R.id.titleEmail));
	}

	@Test
	public void termsMustBeAcceptedToGoOnAndCanBeReadOrDeclined() {
		Init_Wizard w = wizard(Init_Wizard.class, null, 0);
		click(w, R.id.movenext);
		assertEquals(string(R.string.Init_tos_error_caption), toast());
		click(w, R.id.tosNo);
		assertTrue(shown(w, R.id.tosYes));
		click(w, R.id.tosYes);
		click(w, R.id.movenext);
		assertFalse(shown(w, R.id.step2));

		click(w, R.id.titleviewTOS);
		assertEquals(Uri.parse(string(R.string.Init_tos_url)), shadowOf(w).getNextStartedActivity().getData());
		click(w, R.id.cancel);
		ShadowDialog.getLatestDialog().findViewById(R.id.customdialogwizardclose_yes).performClick();
		assertTrue(w.isFinishing());
	}

	@Test
	public void anEmptyFieldShowsItsErrorAndStopsTheStep() {
		Init_Wizard w = wizard(Init_Wizard.class, null, 0);
		click(w, R.id.tosNo);
		click(w, R.id.movenext);
		type(w, R.id.titleName, "Ana");
		// A single space counts as an empty last name.
		type(w, R.id.titleLastName, " ");
		click(w, R.id.finish);
		assertEquals(string(R.string.mydata_lastName_error_caption), toast());
		assertFalse(w.isFinishing());
	}

	@Test
	public void aNewMissionOrOneEntityNeedsAPhoto() {
		Mission_Wizard mission = wizard(Mission_Wizard.class, null, 0);
		// Without a photo, movenext stays on step 1 and shows the photo error.
		click(mission, R.id.movenext);
		assertEquals(string(R.string.mission_photo_error_caption), toast());
		assertFalse(shown(mission, R.id.step2));
		OneEntity_Wizard entity = wizard(OneEntity_Wizard.class, null, 0);
		click(entity, R.id.movenext);
		assertEquals(string(R.string.oneentity_photo_error_caption), toast());
		assertFalse(shown(entity, R.id.step2));
	}

	@Test
	public void cameraPhotoGoesOnAfterEachPermissionIsGranted() {
		Mission_Wizard w = wizard(Mission_Wizard.class, null, 0);
		click(w, R.id.photochange);
		ShadowDialog.getLatestDialog().findViewById(R.id.customdialogcapturephotofrom_camera).performClick();
		// The camera path asks for CAMERA, then WRITE, then READ, one at a time. Each grant
		// triggers the next request, and the capture intent starts only after all three are
		// granted.
		for (String p : new String[] { Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE }) {
			assertEquals(p, shadowOf(w).getLastRequestedPermission().requestedPermissions[0]);
			shadowOf(w.getApplication()).grantPermissions(p);
			Intent granted = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, new String[] { p })
					.putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[] { PackageManager.PERMISSION_GRANTED });
			// The grant is delivered through Activity's dispatchRequestPermissionsResult with
			// request code 350001. The extras have the shape the platform passes.
			ReflectionHelpers.callInstanceMethod(Activity.class, w, "dispatchRequestPermissionsResult",
					ClassParameter.from(int.class, 350001), ClassParameter.from(Intent.class, granted));
		}
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(w).getNextStartedActivityForResult().intent.getAction());
	}

	@Test
	public void missionIsAddedWithItsPhotoThenModified() throws Exception {
		Mission_Wizard w = wizard(Mission_Wizard.class, null, 0);
		// A picked photo takes the wizard straight to step 2.
		pickPhoto(w);
		assertTrue(shown(w, R.id.step2));
		type(w, R.id.titleTitle, "Everest");
		type(w, R.id.titleBody, "Climb it");
		type(w, R.id.trainingDate, "2030-01-02 03:04:05");
		type(w, R.id.departureDate, "2030-02-03 04:05:06");
		// enabledUnCheck makes the saved row hold Enabled True. enabledCheck in the edit turns it
		// False.
		click(w, R.id.enabledUnCheck);
		finish(w);
		// The new mission is listed on Virnauta_Init as a type 48 row, and its photo URL contains
		// /photo/.
		ScreenItem row = row("Virnauta_Init", 48);
		assertEquals("Everest", row.getTitle());
		assertTrue(row.getAdditionalData().contains("/photo/"));
		assertTrue(row.getAdditionalData().contains("<Enabled>True</Enabled>"));

		Mission_Wizard edit = wizard(Mission_Wizard.class, "idMission", row.getId());
		assertEquals("2030-02-03 04:05:06", text(edit, R.id.departureDate));
		// When modifying, movenext reaches step 2 without a new photo.
		click(edit, R.id.movenext);
		type(edit, R.id.titleTitle, "K2");
		click(edit, R.id.enabledCheck);
		finish(edit);
		row = row("Virnauta_Init", 48);
		assertEquals("K2", row.getTitle());
		assertTrue(row.getAdditionalData().contains("<Enabled>False</Enabled>"));
	}

	@Test
	public void oneEntityIsAddedWithItsPhotoAndEnabledFlagThenModified() throws Exception {
		OneEntity_Wizard w = wizard(OneEntity_Wizard.class, null, 0);
		pickPhoto(w);
		assertTrue(shown(w, R.id.step2));
		type(w, R.id.titleTitle, "Bike");
		type(w, R.id.titleBody, "Red bike");
		click(w, R.id.enabledUnCheck);
		finish(w);
		ScreenItem row = row("Main_Init", 26);
		assertEquals("Bike", row.getTitle());
		assertTrue(row.getAdditionalData().contains("/photo/"));
		assertTrue(row.getAdditionalData().contains("<Enabled>True</Enabled>"));

		OneEntity_Wizard edit = wizard(OneEntity_Wizard.class, "idOneEntity", row.getId());
		assertEquals("Red bike", text(edit, R.id.titleBody));
		click(edit, R.id.movenext);
		type(edit, R.id.titleBody, "Blue bike");
		click(edit, R.id.enabledCheck);
		finish(edit);
		row = row("Main_Init", 26);
		// After the edit, the body is read back through getDetail.
		assertEquals("Blue bike", row.getDetail());
		assertTrue(row.getAdditionalData().contains("<Enabled>False</Enabled>"));
	}
}
