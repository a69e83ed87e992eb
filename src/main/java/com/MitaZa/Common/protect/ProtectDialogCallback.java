/*
 * Handles the three dialog answers by storing a negative counter in HuaweiSettings, which skips
 * the next 5, 30 or 3000 checks before the dialog is shown again. The third answer also starts the
 * ProtectActivity with an am start shell command.
 */
package com.MitaZa.Common.protect;

import android.os.Build;

import com.MitaZa.Common.dialog.ChoiceListener;

import java.io.IOException;

final class ProtectDialogCallback implements ChoiceListener {

	final ProtectActivityLauncher launcher;
	
	ProtectDialogCallback(ProtectActivityLauncher launcher) {
		super();
		this.launcher = launcher;
	}
	
	@Override
	public final void onFirst() {
		launcher.huaweiSettings.setHuaweiCheckId(-5);
		
	}

	@Override
	public final void onSecond() {
		launcher.huaweiSettings.setHuaweiCheckId(-30);
		
	}

	@Override
	public final void onThird() {
		launcher.huaweiSettings.setHuaweiCheckId(-3000);
				
		try {
			final String cmd_before_L = "am start -n com.huawei.systemmanager/.optimize.process.ProtectActivity";

			String cmd = cmd_before_L;
			// From API 17 on, the command names the user whose serial getUserSerial reads.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
				cmd += " --user " + launcher.getUserSerial();
			}

			Runtime.getRuntime().exec(cmd);

		} catch (IOException ignored) {

		}
	}

}
