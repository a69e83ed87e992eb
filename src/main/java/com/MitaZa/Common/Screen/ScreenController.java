package com.MitaZa.Common.Screen;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.MitaZa.Common.config.AppConfig;
import com.MitaZa.Common.config.StringResources;
import com.MitaZa.Common.crypto.CryptoWrapper;
import com.MitaZa.Common.webservice.FileBackedService;
import com.MitaZa.Common.webservice.ScreenService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Loads one sheet's rows through ScreenService (off the UI thread), keeps them cached under the
 * sheet's name, and binds them to its ListView through the adapter (on the UI thread).
 */
public final class ScreenController {

	/**
	 * The home sheet: ScreenService.loadInit clears it under this name.
	 */
	static final String initSheetName = "getInit";
	/**
	 * Screen method whose reply fills the home sheet.
	 */
	static final String initMethodName = "Main_Init";

	private final Activity activity;
	private final Context context;
	private final ListView listView;
	private final ScreenListAdapter adapter;
	private final AppConfig config;
	private final StringResources resourceIds;
	private final ScreenService screens;

	private List items = new ArrayList();
	/**
	 * By default an empty list is hidden rather than shown blank.
	 */
	private boolean hideWhenEmpty = true;
	/**
	 * Set only by stopRefresh and never reset, so once it is true display never binds again.
	 */
	private boolean stopped = false;
	private String subject;
	private FileBackedService session;

	public ScreenController(Activity activity, Context context, ListView listView, CryptoWrapper cipher, ScreenListAdapter adapter, Boolean enableSelection, AppConfig config, StringResources resourceIds) {
		this.activity = activity;
		this.context = context;
		this.listView = listView;
		this.adapter = adapter;
		this.config = config;
		this.resourceIds = resourceIds;
		this.screens = new ScreenService(context, cipher, config, resourceIds);
		// enableSelection must not be null, because it is unboxed here.
		if (enableSelection)
			listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
	}

	public final void setHideWhenEmpty(boolean hideWhenEmpty) {
		this.hideWhenEmpty = hideWhenEmpty;
	}

	public final void setSubject(String subject) {
		this.subject = subject;
	}

	public final void setSession(FileBackedService session) {
		this.session = session;
	}

	/**
	 * Loads the home sheet, kept in dir for eight hours.
	 */
	public final boolean loadFromFiles(File dir) {
		// Eight hours is 60 * 60 * 8 = 28800 seconds, which loadCached passes on as 480 minutes.
		return loadCached(dir, initSheetName, 60 * 60 * 8, initMethodName);
	}

	/**
	 * Loads the rows of the screen method initKey; the reply is cached in dir under sheetName for
	 * ttlSeconds. Runs off the UI thread; false leaves the rows loaded before.
	 */
	public final boolean loadCached(File dir, String sheetName, int ttlSeconds, String initKey) {
		List loaded = new ArrayList();
		// Loads into a fresh list, so a failed load leaves items untouched. setSubject and
		// setSession must run first. The TTL goes in minutes (28800 / 60 = 480), and integer
		// division drops any leftover seconds.
		boolean result = screens.loadScreens(dir, subject, session.getIndex(), loaded, initKey, "", 0, -1, sheetName, ttlSeconds / 60);
		if (result)
			items = loaded;
		return result;
	}

	/**
	 * Binds the loaded rows to the list; on the UI thread.
	 */
	public final void display() {
		if (stopped)
			return;
		// The adapter gets this list itself. A later load replaces items instead of changing the
		// bound list.
		adapter.setup(activity, context, items, subject, session, config, resourceIds);
		listView.setAdapter(adapter);
		// With hideWhenEmpty false, the list keeps whatever visibility it already has.
		if (hideWhenEmpty)
			listView.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
	}

	/**
	 * Drops the stored home sheet so the next load asks the server.
	 */
	public final void clearHomeSheet(File dir) {
		screens.loadInit(dir);
	}

	/**
	 * Drops the cached sheet sheetName so the next load asks the server.
	 */
	public final void clearSheet(File dir, String sheetName) {
		// The cache key is the sheet name prefixed with WSScreen_. For example, clearSheet(dir,
		// "News") clears WSScreen_News.
		screens.getCache().clearCache(dir, "WSScreen_" + sheetName);
	}

	/**
	 * A load that ends after this no longer touches the list.
	 */
	public final void stopRefresh() {
		stopped = true;
	}
}
