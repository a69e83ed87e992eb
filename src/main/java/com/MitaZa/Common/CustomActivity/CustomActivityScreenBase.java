/*
 * Screen activity base using the screen layout and a ScreenHandler as its listener. setScreenData
 * stores the list adapter both as a ScreenListAdapter and as a CountProvider, along with the
 * session. Title and detail are read from screenInfo, which this class never assigns. When a
 * started activity returns RESULT_OK for request code 1, the save task runs again.
 */
package com.MitaZa.Common.CustomActivity;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.MitaZa.Common.Screen.ScreenListAdapter;
import com.MitaZa.Common.config.AppConfig;
import com.MitaZa.Common.config.StringResources;
import com.MitaZa.Common.ui.ToastHelper;
import com.MitaZa.Common.webservice.FileBackedService;
import com.MitaZa.Common.webservice.ScreenService;

import java.util.List;

public class CustomActivityScreenBase extends CustomActivityABMBase {
	
	TextView titleView;
	TextView subtitleView;
	ListView listView;
	
	protected CountProvider adapter;
	List items;

	int screenItemId;
	int secondaryId; 
	
	FileBackedService session;	
	ScreenService screenInfo;
	ScreenListAdapter listAdapter;
	
	public CustomActivityScreenBase(ToastHelper toastHelper, AppConfig settings, StringResources resourceIds, Boolean isInDebugMode) {
		super(resourceIds.getScreenViewLayout(), toastHelper, settings, resourceIds, isInDebugMode);
		super.setListener(new ScreenHandler(this, resourceIds));
	}

	public final void setScreenData(ScreenListAdapter listAdapter, FileBackedService session) {
		this.listAdapter = listAdapter;
		// The same adapter fills both fields; the assignment compiles because ScreenListAdapter is
		// a CountProvider.
		this.adapter = listAdapter;
		this.session = session;
	}

	public final String getScreenTitle() {
		// Throws if screenInfo has not been assigned.
		return screenInfo.getTitle();
	}

	public final String getScreenDetail() {
		return screenInfo.getDetail();
	}
	
	public final ListView getListView() {
		return listView;
	}
	
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	try {
    		// Any other request code, or a cancelled result, leaves the screen as it is.
    		if (requestCode == 1 && resultCode == RESULT_OK) {
    			runTask();
    		}
    	}catch(Exception exception) {
    		exception.printStackTrace();
    	}
    }
}
