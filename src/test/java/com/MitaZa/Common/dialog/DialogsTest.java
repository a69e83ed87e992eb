package com.MitaZa.Common.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.MitaZa.Virnauta.R;
import com.MitaZa.Virnauta.config.ResourceIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
	/**
	 * Each listener call appends one character, so the order of calls can be compared as a single
	 * string.
	 */
	private final StringBuilder calls = new StringBuilder();
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private final Listener listener = new Listener();

	class Listener implements ChoiceListener, ThreeButtonListener, ImageChoiceListener, SingleButtonListener, ConfirmListener {
		public void onFirst() { calls.append('1'); }
		public void onSecond() { calls.append('2'); }
		public void onThird() { calls.append('3'); }
		public void onConfirm() { calls.append('c'); }
		public void onYes() { calls.append('y'); }
	}

	private static String text(Dialog d, int id) {
		return ((TextView) d.findViewById(id)).getText().toString();
	}

	/**
	 * Shows the dialog if needed and requires the button to dismiss it.
	 */
	private static void click(Dialog d, int id) {
		if (!d.isShowing()) d.show();
		d.findViewById(id).performClick();
		assertFalse(d.isShowing());
	}

	@Test
	public void exitDialogShowsItsTextsAndOnlyYesClosesTheActivity() {
		MessageDialog d = new MessageDialog(activity, "Virnauta", "Close?", new ResourceIds());
		d.show();
		assertEquals("Virnauta", text(d, R.id.title));
		assertEquals("Close?", text(d, R.id.question));
		click(d, R.id.no);
		assertFalse(activity.isFinishing());
		d.show();
		// Clicked directly, without click's dismissal check; only the activity finishing is
		// asserted.
		d.findViewById(R.id.yes).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void confirmDialogOpensWithItsTextsAndOnlyYesReachesTheListener() {
		ConfirmDialog d = new com.MitaZa.Virnauta.view.ConfirmDialog(activity, "Remove", "Sure?", "Yes", "No");
		d.setListener(listener);
		// ConfirmDialog shows itself when it is built.
		assertTrue(d.isShowing());
		assertEquals("Sure?", text(d, R.id.question));
		assertEquals("No", text(d, R.id.no));
		click(d, R.id.no);
		// "No" closes the dialog without calling the listener.
		assertEquals("", calls.toString());
		click(d, R.id.yes);
		assertEquals("y", calls.toString());
	}

	@Test
	public void choiceAndThreeButtonDialogsHandEachButtonOn() {
		ChoiceDialog choice = new ChoiceDialog(activity, new ResourceIds());
		choice.setListener(listener);
		ThreeButtonDialog three = new ThreeButtonDialog(activity, new ResourceIds());
		three.setListener(listener);
		click(choice, R.id.customdialoghuaweicheck_later);
		click(choice, R.id.customdialoghuaweicheck_never);
		click(choice, R.id.customdialoghuaweicheck_make);
		click(three, R.id.customdialogreview_later);
		click(three, R.id.customdialogreview_never);
		click(three, R.id.customdialogreview_make);
		// In both dialogs later gives onFirst, never gives onSecond and make gives onThird.
		assertEquals("123123", calls.toString());
	}

	@Test
	public void wizardCloseAndImageChoiceDialogsHandTheirButtonsOn() {
		SingleButtonDialog close = new SingleButtonDialog(activity, new ResourceIds());
		close.setListener(listener);
		ImageChoiceDialog image = new ImageChoiceDialog(activity, new ResourceIds());
		image.setListener(listener);
		click(close, R.id.customdialogwizardclose_no);
		click(close, R.id.customdialogwizardclose_yes);
		click(image, R.id.customdialogcapturephotofrom_camera);
		click(image, R.id.customdialogcapturephotofrom_gallery);
		// The wizard's "no" calls nothing and "yes" calls onConfirm. Camera gives onFirst and
		// gallery gives onSecond.
		assertEquals("c12", calls.toString());
	}
}
