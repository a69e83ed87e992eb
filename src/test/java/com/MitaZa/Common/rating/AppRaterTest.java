package com.MitaZa.Common.rating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;

import com.MitaZa.Common.settings.ReviewSettings;
import com.MitaZa.Virnauta.R;
import com.MitaZa.Virnauta.config.AppConfig;
import com.MitaZa.Virnauta.config.ResourceIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppRaterTest {
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private final AppRater rater = new AppRater(activity, activity, new AppConfig(), new ResourceIds());

	private ReviewSettings counter() {
		return new ReviewSettings(activity, new AppConfig());
	}

	@Test
	public void promptComesAfterFourCountedCallsAndRestartsTheCount() {
		// The first four calls only count 1 to 4 with no dialog. The fifth shows the prompt and
		// stores 0.
		for (int i = 1; i <= 4; i++) {
			rater.showRatingPrompt();
			assertNull(ShadowDialog.getLatestDialog());
			assertEquals(i, counter().getReviewId());
		}
		rater.showRatingPrompt();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(0, counter().getReviewId());
	}

	@Test
	public void eachChoiceStoresItsValueAndRateOpensTheMarketPage() {
		int[] buttons = {R.id.customdialogreview_later, R.id.customdialogreview_never, R.id.customdialogreview_make};
		// "Later" stores 0, which restarts the count of four.
		int[] values = {0, -30, -3000};
		for (int i = 0; i < 3; i++) {
			// At 4, the next call is the fifth one and prompts.
			counter().setReviewId(4);
			rater.showRatingPrompt();
			Dialog prompt = ShadowDialog.getLatestDialog();
			prompt.findViewById(buttons[i]).performClick();
			assertEquals(values[i], counter().getReviewId());
		}
		// Only the rate button starts an activity: the market page for the app's package. Nothing
		// else was started after it.
		assertEquals("market://details?id=com.MitaZa.Virnauta",
				shadowOf(activity).getNextStartedActivity().getData().toString());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
