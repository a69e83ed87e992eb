package com.MitaZa.Common.Screen;

import android.app.Activity;
import android.content.Context;
import android.widget.BaseAdapter;

import com.MitaZa.Common.config.AppConfig;
import com.MitaZa.Common.config.StringResources;
import com.MitaZa.Common.webservice.FileBackedService;

import java.util.List;

/**
 * List adapter over ScreenItem rows. The subclass builds each row in getView; setup hands it the
 * rows and what the rows need to act (token, session, config).
 */
public abstract class ScreenListAdapter extends BaseAdapter implements com.MitaZa.Common.CustomActivity.CountProvider {

	private Activity activity;
	private Context context;
	private List items;
	private String subject;
	private FileBackedService session;
	private AppConfig config;
	private StringResources resourceIds;

	public ScreenListAdapter() {
	}

	public final void setup(Activity activity, Context context, List items, String subject, FileBackedService session, AppConfig config, StringResources resourceIds) {
		this.activity = activity;
		this.context = context;
		// The caller's list is kept as given, not copied.
		this.items = items;
		this.subject = subject;
		this.session = session;
		this.config = config;
		this.resourceIds = resourceIds;
		// Tells the attached list to redraw with the new rows.
		notifyDataSetChanged();
	}

	public final List getItems() {
		return items;
	}

	public final Activity getActivity() {
		return activity;
	}

	public final Context getContext() {
		return context;
	}

	public final String getSubject() {
		return subject;
	}

	public FileBackedService getSession() {
		return session;
	}

	public final AppConfig getConfig() {
		return config;
	}

	public final StringResources getResourceIds() {
		return resourceIds;
	}

	@Override
	public int getCount() {
		// Zero rows before setup, so a list attached early shows nothing.
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		// Valid only after setup, and only for 0 <= position < getCount().
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are positions, so an id follows the slot and not the item.
		return position;
	}
}
