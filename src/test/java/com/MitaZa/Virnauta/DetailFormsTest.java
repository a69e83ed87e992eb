package com.MitaZa.Virnauta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Each form's checks: an empty or bad field shows its error text and the screen stays open. */
public class DetailFormsTest extends DetailTestBase {

	/**
	 * Types the value and clears earlier toasts, so an older toast with the same text does not
	 * count. It then saves, waits for the error, and checks that the screen stays open.
	 */
	void rejects(Activity a, int field, String value, int error) {
		type(a, field, value);
		ShadowToast.reset();
		a.findViewById(R.id.save).performClick();
		waitFor(() -> string(error).equals(toast()));
		assertEquals(string(error), toast());
		assertFalse(a.isFinishing());
	}

	@Test
	public void myDataChecksNameLastNameEmailAndSleepHours() {
		MyData_View view = open(MyData_View.class, null, 0);
		// Waits for the sleep hours to load, so loading does not overwrite the typing below.
		waitFor(() -> !text(view, R.id.fromSleepHour).isEmpty());
		rejects(view, R.id.name, "", R.string.mydata_name_error_caption);
		type(view, R.id.name, "Ana");
		// A single space is rejected like an empty last name.
		rejects(view, R.id.lastName, " ", R.string.mydata_lastName_error_caption);
		type(view, R.id.lastName, "Diaz");
		rejects(view, R.id.email, "ana.example.com", R.string.mydata_email_error_caption);
		// An empty email is accepted, so the next error must come from the sleep hour.
		type(view, R.id.email, "");
		// 24 is rejected, and so is an empty sleep hour.
		rejects(view, R.id.toSleepHour, "24", R.string.mydata_sleepHour_error_caption);
		rejects(view, R.id.toSleepHour, "", R.string.mydata_sleepHour_error_caption);
	}

	@Test
	public void contactChecksTitleBodyAndEmail() {
		Contact_View view = open(Contact_View.class, null, 0);
		rejects(view, R.id.contacttitle, "", R.string.contact_title_error_caption);
		type(view, R.id.contacttitle, "Hello");
		rejects(view, R.id.body, "", R.string.contact_body_error_caption);
		type(view, R.id.body, "A question");
		rejects(view, R.id.email, "ana.example.com", R.string.contact_email_error_caption);
	}

	@Test
	public void promotionalCodeChecksEmptyCode() {
		rejects(open(PromotionalCode_View.class, null, 0), R.id.code, "", R.string.promotionalcode_code_error_caption);
	}
}
