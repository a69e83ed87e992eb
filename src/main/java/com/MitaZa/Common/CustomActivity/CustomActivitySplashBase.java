/*
 * Splash activity base that shows the splash layout and waits before moving on. Unless the intent
 * carries a non-empty "Detail" text, it schedules a SplashTimerTask after the configured delay.
 * With such a text, as sent by the about action in CustomActivityMainBase, the screen shows the
 * message and starts no timer.
 */
package com.MitaZa.Common.CustomActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.MitaZa.Common.config.AppConfig;
import com.MitaZa.Common.config.StringResources;

import java.util.Timer;

public class CustomActivitySplashBase extends CustomActivityBase {
	TextView messageView;
	private long delayMs = 1500;
	Class nextClass;
	Timer timer;
	private StringResources resourceIds;
	
	public CustomActivitySplashBase(Class nextActivity, AppConfig settings, StringResources resourceIds, Boolean isInDebugMode) {
		// No toast helper is passed, so getToastHelper returns null for this activity.
		super(null, settings, resourceIds, isInDebugMode);
		this.nextClass = nextActivity;
		this.resourceIds = resourceIds;
		// One millisecond is added to the configured delay; e.g. a setting of 1500 waits 1501 ms.
		delayMs = settings.getSplashDelay() + 1L;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			setContentView(resourceIds.getSplashLayout());
			messageView = (TextView) findViewById(resourceIds.getDetailId());
			// Cleared first so the check below sees only a detail taken from the intent.
			messageView.setText("");
			
			String detail = "";
	        Intent callerIntent = this.getIntent();
	        if(callerIntent.getExtras()!=null) {
	        	if(callerIntent.getExtras().containsKey("Detail")){
	        		detail = callerIntent.getExtras().getString("Detail");
	        		// An empty Detail hides the view and leaves its text empty, so the timer still
	        		// starts.
	        		if(detail.length() > 0) {
	        			messageView.setVisibility(View.VISIBLE);
	        			messageView.setText(detail);
	        		}else {
	        			messageView.setVisibility(View.GONE);
	            	}
	        	}
	        }
	        if(messageView.getText().length() == 0) {
	        	SplashTimerTask task = new SplashTimerTask(this);
	        	timer = new Timer();
	        	// java.util.Timer runs the task once on its own background thread, not on the UI
	        	// thread.
	        	timer.schedule(task, delayMs);
	        }
		}catch(Exception exception){
			exception.printStackTrace();
		}		
	}
}
