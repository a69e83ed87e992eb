package com.MitaZa.Common.image;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.MitaZa.Virnauta.config.ResourceIds;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnerTest {

	static void await(java.util.function.BooleanSupplier done) {
		assertTrue(com.MitaZa.TestProcess.waitFor(10, done));
	}

	private static WorkCallback work(boolean result, List<String> log) {
		return new WorkCallback() {
			// Logs "run on ui" if the work runs on the main looper, so "run" proves it ran in the
			// background.
			public boolean run() { log.add(Looper.myLooper() == Looper.getMainLooper() ? "run on ui" : "run"); return result; }
			public void onSuccess() { log.add("success"); }
			public void onFailure() { log.add("failure"); }
		};
	}

	@Test
	public void workRunsBehindTheSpinnerThenReportsOnTheUiThread() throws Exception {
		Activity activity = Robolectric.setupActivity(Activity.class);
		List<String> log = new ArrayList<String>();
		TaskRunner runner = new TaskRunner(activity, true, new ResourceIds());
		runner.setCallback(work(true, log));
		runner.execute();
		Dialog spinner = ShadowDialog.getLatestDialog();
		// With true, execute shows the loading dialog at once, before the work finishes.
		assertTrue(spinner instanceof LoadingDialog && spinner.isShowing());

		await(() -> log.size() == 2);
		assertEquals("[run, success]", log.toString());
		assertFalse(spinner.isShowing());

		// A null activity with false shows no spinner. Work returning false must reach onFailure,
		// logged at index 3 after the first two entries.
		TaskRunner failing = new TaskRunner(null, false, new ResourceIds());
		failing.setCallback(work(false, log));
		failing.execute();
		await(() -> log.size() == 4);
		assertEquals("failure", log.get(3));
	}
}
