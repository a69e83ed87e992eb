package com.MitaZa.Common.protect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import com.MitaZa.Common.settings.HuaweiSettings;
import com.MitaZa.Virnauta.R;
import com.MitaZa.Virnauta.config.AppConfig;
import com.MitaZa.Virnauta.config.ResourceIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ProtectActivityLauncherTest {
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private final ProtectActivityLauncher launcher = new ProtectActivityLauncher(activity, activity, new AppConfig(), new ResourceIds());

	private HuaweiSettings counter() {
		return new HuaweiSettings(activity, new AppConfig());
	}

	@Test
	public void noPromptWhereTheProtectedAppsScreenIsMissing() {
		// The package manager resolves no protected-apps activity here, so no dialog shows and the
		// counter is left at 0.
		launcher.checkProtectActivity();
		assertNull(ShadowDialog.getLatestDialog());
		assertEquals(0, counter().getHuaweiCheckId());
	}

	@Test
	public void eachChoicePutsThePromptOffAndTheCountdownBringsItBack() {
		ResolveInfo info = new ResolveInfo();
		info.activityInfo = new ActivityInfo();
		info.activityInfo.packageName = "com.huawei.systemmanager";
		info.activityInfo.name = "com.huawei.systemmanager.optimize.process.ProtectActivity";
		// Makes the protected-apps intent resolve, which the prompt needs before it can show.
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
				new Intent().setClassName(info.activityInfo.packageName, info.activityInfo.name), info);
		int[] buttons = {R.id.customdialoghuaweicheck_later, R.id.customdialoghuaweicheck_never, R.id.customdialoghuaweicheck_make};
		// Each choice stores a negative count. The prompt stays away until the count reaches 0:
		// from -1 one call brings it to 0 and the next call shows it.
		int[] values = {-5, -30, -3000};
		for (int i = 0; i < 3; i++) {
			// Reset to 0 so that each round's call shows the prompt.
			counter().setHuaweiCheckId(0);
			launcher.checkProtectActivity();
			ShadowDialog.getLatestDialog().findViewById(buttons[i]).performClick();
			assertEquals(values[i], counter().getHuaweiCheckId());
		}
		counter().setHuaweiCheckId(-1);
		launcher.checkProtectActivity();
		// The latest dialog here is the one dismissed in the loop, so not showing means no new
		// prompt.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(0, counter().getHuaweiCheckId());
		launcher.checkProtectActivity();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}
}
