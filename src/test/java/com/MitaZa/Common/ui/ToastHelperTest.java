package com.MitaZa.Common.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.MitaZa.Virnauta.R;
import com.MitaZa.Virnauta.view.ConfigStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToastHelperTest {
	/**
	 * Checks a long, centered toast with the text in textView1, and returns its view for the
	 * background check.
	 */
	private static View shown(String text) {
		Toast toast = ShadowToast.getLatestToast();
		assertEquals(Toast.LENGTH_LONG, toast.getDuration());
		assertEquals(Gravity.CENTER, toast.getGravity());
		assertEquals(text, ((TextView) toast.getView().findViewById(R.id.textView1)).getText().toString());
		return toast.getView();
	}

	@Test
	public void alertAndWarningShowTheirTextInTheirOwnLayouts() {
		new ConfigStore().showAlert(RuntimeEnvironment.getApplication(), "Saved");
		View ok = shown("Saved");
		new ConfigStore().showWarning(RuntimeEnvironment.getApplication(), "Failed");
		View error = shown("Failed");
		// The two layouts must differ in their background color.
		assertNotEquals(((ColorDrawable) ok.getBackground()).getColor(), ((ColorDrawable) error.getBackground()).getColor());
	}
}
