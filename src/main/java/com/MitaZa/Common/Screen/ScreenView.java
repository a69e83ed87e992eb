package com.MitaZa.Common.Screen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.MitaZa.Common.config.AppConfig;
import com.MitaZa.Common.config.StringResources;
import com.MitaZa.Common.webservice.FileBackedService;
import com.MitaZa.Virnauta.Message_View;
import com.MitaZa.Virnauta.PromotionalCode_View;
import com.MitaZa.Virnauta.R;
import com.MitaZa.Virnauta.Screen_View;

/**
 * One list row built from a layout. Subclasses look up their views in onViewBound and act in
 * onViewCreated; as it stands this class is the default row (text, detail, icon, marker colour),
 * whose click opens what the item's kind points to.
 */
public class ScreenView {

	private final Activity activity;
	private final Context context;
	protected final String tag;
	protected final FileBackedService session;
	private final ScreenItem item;
	private final int layoutId;
	private final AppConfig config;
	private final StringResources resourceIds;
	/**
	 * Set by createView and null until then. The sharing click renders this view.
	 */
	private View view;

	public ScreenView(Activity activity, Context context, String tag, FileBackedService session, ScreenItem item, int layoutId, AppConfig config, StringResources resourceIds) {
		this.activity = activity;
		this.context = context;
		this.tag = tag;
		this.session = session;
		this.item = item;
		this.layoutId = layoutId;
		this.config = config;
		this.resourceIds = resourceIds;
	}

	/**
	 * Inflates the row and binds the item's values where the layout has the views. The row is
	 * inflated anew even when the list offers convertView: the listeners set in onViewBound hold
	 * this row object, so a reused view would act on the item it showed before.
	 */
	public View createView(int position, View convertView, ViewGroup parent) {
		// attachToRoot is false because the list adds the row itself.
		view = activity.getLayoutInflater().inflate(layoutId, parent, false);

		TextView text = (TextView) view.findViewById(R.id.text);
		// Each view is optional. A layout without it just skips that value.
		if (text != null)
			text.setText(item.getTitle());
		TextView detail = (TextView) view.findViewById(R.id.title_detail);
		if (detail != null)
			detail.setText(item.getDetail());
		ImageView icon = (ImageView) view.findViewById(R.id.icon);
		// Without an item icon, the layout's own image stays.
		if (icon != null && item.getIcon() != null)
			icon.setImageDrawable(item.getIcon());
		View more = view.findViewById(R.id.more);
		if (more != null)
			more.setBackgroundColor(item.getBackgroundColor());
		View content = view.findViewById(R.id.MainContent);
		// Only the MainContent area reacts to a click, not the whole row.
		if (content != null)
			content.setOnClickListener(new ScreenClickListener(this));

		// Runs after the default binding, so a subclass can change what was set.
		onViewBound(view);
		return view;
	}

	/**
	 * Default row click: a folder opens its sub-screen, a promotional code row the code screen, a
	 * message row the message screen, and a sharing row shares a screenshot of the row.
	 */
	public void onViewCreated(View frame) {
		try {
			Intent intent = null;
			// The flags are checked in this order and the first true one wins. For example, a
			// folder that is also a message opens the sub-screen.
			if (item.isFolder()) {
				intent = new Intent(activity, Screen_View.class);
				intent.putExtra("idScreenItem", item.getId());
				intent.putExtra("idSecondary", 0);
			} else if (item.isPromotionCode()) {
				intent = new Intent(activity, PromotionalCode_View.class);
			} else if (item.isMessage()) {
				intent = new Intent(activity, Message_View.class);
				intent.putExtra("title", item.getTitle());
				intent.putExtra("subtitle", item.getDetail());
				intent.putExtra("detail", item.getImageUrl());
				// The message screen reads the row id as the peer account.
				intent.putExtra("idDeviceAccountTo", item.getId());
			} else if (item.isShortCutSharing()) {
				// Sharing starts no activity, so intent stays null and the extras below are
				// skipped.
				new ScreenRenderer(activity, context, config).render(view, config, R.string.shortcut_app_title, R.string.shortcut_app_text);
			}
			// A row with none of these flags does nothing on click.
			if (intent != null) {
				// Every launched screen gets the token and the logged-in account.
				intent.putExtra("token", tag);
				intent.putExtra("idDeviceAccount", session.getIndex());
				// Every row launch uses request code 1.
				activity.startActivityForResult(intent, 1);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Called once the row is inflated; subclasses look up their views and set their listeners.
	 */
	public void onViewBound(View frame) {
	}

	/**
	 * For a subclass whose row view is handed back for reuse; createView always inflates, so the
	 * base never calls it.
	 */
	public void onViewRecycled(View frame) {
	}

	public final View getView() {
		return view;
	}

	public final ScreenItem getItem() {
		return item;
	}

	public final Activity getActivity() {
		return activity;
	}

	public final StringResources getResourceIds() {
		return resourceIds;
	}
}
