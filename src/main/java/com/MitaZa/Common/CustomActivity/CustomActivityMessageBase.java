/*
 * Message screen base built on CustomActivityABMBase, using the message layout and a
 * MessageScreenController as its listener. Callers supply an ItemStateSource through setAdapter,
 * and the list adapter and session through setScreenData. sendMessage runs a task with a
 * MessageActionHandler when the input holds text. loadMessages starts a MessageRefreshThread. The
 * view, title, item, index and scheduler fields are package-visible and are not set in this class.
 */
package com.MitaZa.Common.CustomActivity;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.MitaZa.Common.Screen.ScreenListAdapter;
import com.MitaZa.Common.config.AppConfig;
import com.MitaZa.Common.config.StringResources;
import com.MitaZa.Common.scan.FileScanScheduler;
import com.MitaZa.Common.ui.ToastHelper;
import com.MitaZa.Common.image.TaskRunner;
import com.MitaZa.Common.webservice.FileBackedService;

import java.util.List;

public class CustomActivityMessageBase extends CustomActivityABMBase{

	EditText messageInput;
	TextView titleView;
	TextView subtitleView;
	ImageView iconView;
	ListView listView;
	
	protected ItemStateSource adapter;
	int selectedIndex;
	
	String title;
	String subtitle;
	/**
	 * This class's own session field, which getSession returns.
	 */
	com.MitaZa.Common.webservice.FileBackedService session;
	ScreenListAdapter listAdapter;

	List items;
	FileScanScheduler scanScheduler;
	String imageUrl;
	
	public CustomActivityMessageBase(ToastHelper toastHelper, AppConfig settings, StringResources resourceIds, Boolean isInDebugMode) {
		// The layout id comes from resourceIds, so resourceIds must not be null.
		super(resourceIds.getMessageViewLayout(), toastHelper, settings, resourceIds, isInDebugMode);
		super.setListener(new MessageScreenController(this, resourceIds));
	}

	/**
	 * Returns true once the task is started. Blank or whitespace-only text starts nothing and
	 * returns false; a null input view throws, is logged, and also returns false.
	 */
	final boolean sendMessage() {
		boolean success = false;
		
		try {
			String text = messageInput.getText().toString();
			if(text.trim().length() != 0) {
				TaskRunner task = new TaskRunner(this, true, getResourceIds());
				task.setCallback(new MessageActionHandler(this));
				task.execute();
				success = true;
			}
		}catch(Exception exception) {
			exception.printStackTrace();
		}
		return success;
	}

	public final void setAdapter(ItemStateSource adapter) {
		this.adapter = adapter;
	}

	public final void setScreenData(ScreenListAdapter listAdapter, FileBackedService session) {
		this.listAdapter = listAdapter;
		this.session = session;
	}

	public final void loadMessages(boolean withHeader) {
		try {
			// Each call starts a new thread; withHeader passes through unchanged.
			new MessageRefreshThread(this, withHeader).start();
		}catch(Exception exception) {
			exception.printStackTrace();
		}
	}

	public final ListView getListView() {
		return listView;
	}

	public final FileBackedService getSession() {
		return session;
	}

	public final List getItems() {
		return items;
	}

	public final int getSelectedIndex() {
		return selectedIndex;
	}
	
	/**
	 * scanScheduler must be set, or cancelTimer throws and the exception skips super.onDestroy.
	 */
	@Override
	protected void onDestroy() {
		try {
			scanScheduler.cancelTimer();
			super.onDestroy();
		}catch(Exception exception) {
			exception.printStackTrace();
		}
	};


}
