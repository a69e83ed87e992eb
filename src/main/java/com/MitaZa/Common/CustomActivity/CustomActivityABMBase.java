/*
 * Base activity for a screen whose layout id is given at construction. onCreate inflates that
 * layout and wires the optional save button. It then starts a PeriodicNotifier carrying the
 * session token and account id, lets the listener load its views, and runs a TaskRunner that calls
 * back an AbmSaveAction. Subclasses set the listener in their constructor so it exists by
 * onCreate. The notifier is resumed, paused and stopped with the activity's lifecycle. submit runs
 * a second task with an AbmFinishAction, but only when the listener's checkPermission returns
 * true.
 */
package com.MitaZa.Common.CustomActivity;

import android.os.Bundle;
import android.view.Window;

import com.MitaZa.Common.config.AppConfig;
import com.MitaZa.Common.config.StringResources;
import com.MitaZa.Common.notification.PeriodicNotifier;
import com.MitaZa.Common.ui.ToastHelper;
import com.MitaZa.Common.image.TaskRunner;

public class CustomActivityABMBase extends CustomActivityBase{

	private int layoutResId;
	private PeriodicNotifier notifier;

	protected MessageScreenCallbacks listener;
	
	public CustomActivityABMBase(int layoutResId, ToastHelper toastHelper, AppConfig settings,
			StringResources resourceIds, Boolean isInDebugMode) {
		super(toastHelper, settings, resourceIds, isInDebugMode);
		this.layoutResId = layoutResId;
	}

	// Runs the submit task only when the listener accepts the current session.
	static void submit(CustomActivityABMBase base) {
		try {
			// With no listener set this throws; the catch logs it and no task runs.
			if(base.listener.checkPermission(base.getToastHelper())) {
				TaskRunner task = new TaskRunner(base, Boolean.TRUE, base.getResourceIds());
				task.setCallback(new AbmFinishAction(base));
				task.execute();
			}
		}catch(Exception exception) {
			exception.printStackTrace();
		}
	}

	public final void runTask() {
		try {
			getBaseContext();
			TaskRunner task = new TaskRunner(this, true, getResourceIds());
			task.setCallback(new AbmSaveAction(this));
			task.execute();
		}catch(Exception exception) {
			exception.printStackTrace();
			// If the save task cannot be built or started, the activity closes.
			finish();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			// requestWindowFeature must come before setContentView, or Android throws.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			setContentView(layoutResId);
			
	        // The save button is optional in the layout; without it no click listener is attached.
	        if(findViewById(getResourceIds().getSaveId()) != null) {
	        	findViewById(getResourceIds().getSaveId()).setOnClickListener(new AbmClickListener(this));
	        }
			
			// The notifier must exist before any lifecycle callback runs, because onStart,
			// onResume, onPause and onDestroy call it without a null check.
			notifier = new PeriodicNotifier(getExternalFilesDir(null), getClass(), getBaseContext(), getCipher(), false, true, new AbmPageCallback(this), getConfig(), getResourceIds() );
			// The token and account id were read from the launching intent by
			// CustomActivityBase.onCreate above.
			notifier.getStatus().setNotificationToken(getToken());
			notifier.getStatus().setNotificationIdDeviceAccount(getAccountId());
			if(listener != null) {
				listener.loadViews();
			}
			// runTask finishes the activity itself on failure; errors elsewhere in onCreate are
			// only logged.
			runTask();
		}catch(Exception exception) {
			exception.printStackTrace();
		}catch(Throwable throwable) {
			throwable.printStackTrace();
		}
	}
	
	/**
	 * Throws if onCreate failed before notifier was assigned.
	 */
	@Override
	protected void onDestroy() {
		notifier.stopTimer();
		super.onDestroy();
	}
	
	@Override
	protected void onPause() {
		notifier.pause();
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		notifier.resume();
		super.onResume();
	}
	
	@Override
	protected void onStart() {
		notifier.resumeTimer();
		super.onStart();
	}

	public final PeriodicNotifier getNotifier() {
		return notifier;
	}

	public final void setListener(MessageScreenCallbacks listener) {
		this.listener = listener;
	}	
}
