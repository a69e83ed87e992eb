/*
 * Checks whether a Huawei system manager ProtectActivity resolves on the device. If it does, a
 * counter stored in HuaweiSettings decides whether to show a three-choice dialog about it.
 * ProtectDialogCallback handles the answers: each stores a negative counter that delays the next
 * prompt, and one also starts that activity for the current user. getUserSerial supplies that
 * user's serial.
 */
package com.MitaZa.Common.protect;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.MitaZa.Common.dialog.ChoiceDialog;
import com.MitaZa.Common.config.AppConfig;
import com.MitaZa.Common.config.StringResources;
import com.MitaZa.Common.settings.HuaweiSettings;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public final class ProtectActivityLauncher {

	private Activity activity;
	private Context context;
	private AppConfig settings;
	private StringResources resources;

	/**
	 * Assigned only when the activity resolves. ProtectDialogCallback writes through it, so it
	 * must be set before the dialog is shown.
	 */
	HuaweiSettings huaweiSettings;
	
	public ProtectActivityLauncher(Activity activity, Context context, AppConfig settings, StringResources resources) {
		super();

		this.activity = activity;
		this.context = context;
		this.settings = settings;
		this.resources = resources;
	}

	// Reads the current user's serial number through reflection.
	final String getUserSerial() {
        String userSerial    = "";
        Context context      = activity;
        Object userManager   = context.getSystemService(Context.USER_SERVICE);
        // Returns an empty string when there is no UserManager or when any reflective step throws.
        if (null == userManager) return "";
        try
        {
            Method myUserHandleMethod   = android.os.Process.class.getMethod("myUserHandle", new Class<?>[0]);
            Object  myUserHandle        = myUserHandleMethod.invoke(android.os.Process.class);
            Method  getSerialNumberForUser = userManager.getClass().getMethod("getSerialNumberForUser",myUserHandle.getClass());
            Long    userSerialValue        = (Long)getSerialNumberForUser.invoke(userManager, myUserHandle);
            if (null != userSerialValue)
            {
                userSerial = String.valueOf(userSerialValue);
            }
         }catch (NoSuchMethodException e){
        }catch (IllegalArgumentException e1){
        }catch (IllegalAccessException e1){
        }catch (InvocationTargetException e1){
        }catch (Exception e1){
        }
        
        return userSerial;
    }
	
	public final void checkProtectActivity() {
		try {
			Intent intent = new Intent();
			// An explicit component. queryIntentActivities returns an empty list when it is not
			// installed, and the rest is then skipped.
			intent.setClassName("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity");

			PackageManager packageManager = activity.getPackageManager();
			List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

			boolean isValid = !list.isEmpty() && (list.size() > 0);
			
			if (isValid) {
				huaweiSettings = new HuaweiSettings(context, settings);

				int checkId = huaweiSettings.getHuaweiCheckId();
				
				// A counter at 0 or above shows the dialog; a negative one counts up by one per
				// call. Example: -5 becomes -4, -3, -2, -1 and then 0 over five calls, and the
				// sixth call shows the dialog.
				if (checkId >= 0) {
					// Reset before showing, so if no choice overwrites it, the dialog comes back
					// on the next call.
					huaweiSettings.setHuaweiCheckId(0);

					ChoiceDialog choiceDialog = new ChoiceDialog(activity, resources);
					choiceDialog.setListener(new ProtectDialogCallback(this));
					
					choiceDialog.show();
					
				} else {
					
					huaweiSettings.setHuaweiCheckId(checkId + 1);
					
				}
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			
		}
	}

}
