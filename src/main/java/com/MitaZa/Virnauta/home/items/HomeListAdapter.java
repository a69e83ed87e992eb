/*
 * Turns each list position into a row view: it rebuilds an IconItemScreen from the stored
 * ScreenItem, maps the item's type to an ItemKind, and hands a new kind-specific ScreenView
 * subclass the position, recycled view and parent. Every row class receives this adapter plus the
 * same activity, context, subject, session, config and resource ids, which lets rows reach the
 * adapter's context later. Kinds without a case get a plain ScreenView with the default layout.
 */
package com.MitaZa.Virnauta.home.items;

import android.view.View;
import android.view.ViewGroup;

import com.MitaZa.Common.Screen.ScreenItem;
import com.MitaZa.Common.Screen.ScreenListAdapter;
import com.MitaZa.Common.Screen.ScreenView;
import com.MitaZa.Common.webservice.FileBackedService;
import com.MitaZa.Virnauta.R;

public final class HomeListAdapter extends ScreenListAdapter
{
	@Override
	public final FileBackedService getSession()
	{
		// Returns what the base adapter holds, the same call getView makes for each row.
		return super.getSession();
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		try
		{
			// The cast assumes every stored entry is a ScreenItem, and position indexes getItems()
			// directly, so it must be below the list's size.
			ScreenItem si = (ScreenItem) this.getItems().get(position);
			// A new IconItemScreen is built from the stored item's context, cipher, element and
			// index on every call, so no row object is reused across calls.
			IconItemScreen item = new IconItemScreen(si.getContext(), si.getCipher(), si.getElement(), si.getIndex());
			// The position itself is handed over, e.g. row 3 passes 3; how it becomes a colour is
			// up to IconItemScreen.
			item.setBackgroundColor(position);

			// Example: a type that itemKindOf maps to HelpInitMain yields a HelpInitMainItem with
			// layout screenitemhelpinitmain; note ProfilerItem builds a MyDataItem and Mission a
			// MissionScreen.
			switch (IconItemScreen.itemKindOf(item.getType()))
			{
			case ProfilerItem:
				return new MyDataItem(this, getActivity(), getContext(), getSubject(), super.getSession(),
						item, getConfig(), getResourceIds()).createView(position, convertView, parent);

			case OneEntity:
				return new OneEntityItem(this, getActivity(), getContext(), getSubject(), super.getSession(),
						item, getConfig(), getResourceIds()).createView(position, convertView, parent);

			case OneEntityAdd:
				return new OneEntityAddItem(this, getActivity(), getContext(), getSubject(), super.getSession(),
						item, getConfig(), getResourceIds()).createView(position, convertView, parent);

			case HelpInitMain:
				return new HelpInitMainItem(this, getActivity(), getContext(), getSubject(), super.getSession(),
						item, getConfig(), getResourceIds()).createView(position, convertView, parent);

			case HelpInitSearch:
				return new HelpInitSearchItem(this, getActivity(), getContext(), getSubject(), super.getSession(),
						item, getConfig(), getResourceIds()).createView(position, convertView, parent);

			case HelpInitVirnauta:
				return new HelpInitVirnautaItem(this, getActivity(), getContext(), getSubject(), super.getSession(),
						item, getConfig(), getResourceIds()).createView(position, convertView, parent);

			case HelpInitNotification:
				return new HelpInitNotificationItem(this, getActivity(), getContext(), getSubject(), super.getSession(),
						item, getConfig(), getResourceIds()).createView(position, convertView, parent);

			case HelpInitProfiler:
				return new HelpInitProfilerItem(this, getActivity(), getContext(), getSubject(), super.getSession(),
						item, getConfig(), getResourceIds()).createView(position, convertView, parent);

			case HelpInitMainPhoto:
				return new HelpInitMainPhotoItem(this, getActivity(), getContext(), getSubject(), super.getSession(),
						item, getConfig(), getResourceIds()).createView(position, convertView, parent);

			case AppSocial:
				return new AppSocialItem(this, getActivity(), getContext(), getSubject(), super.getSession(),
						item, getConfig(), getResourceIds()).createView(position, convertView, parent);

			case MainSpace:
				return new MainSpaceItem(this, getActivity(), getContext(), getSubject(), super.getSession(),
						item, getConfig(), getResourceIds()).createView(position, convertView, parent);

			case Mission:
				return new MissionScreen(this, getActivity(), getContext(), getSubject(), super.getSession(),
						item, getConfig(), getResourceIds()).createView(position, convertView, parent);

			case MissionAdd:
				return new MissionAddItem(this, getActivity(), getContext(), getSubject(), super.getSession(),
						item, getConfig(), getResourceIds()).createView(position, convertView, parent);

			// Covers kinds with no case here, such as Vote, Folder, Contact or Unknown, using
			// screenitemdefault.
			default:
				return new ScreenView(getActivity(), getContext(), getSubject(), super.getSession(), item,
						R.layout.screenitemdefault, getConfig(), getResourceIds()).createView(position, convertView, parent);
			}
		}
		catch (Exception e)
		{
			// Any failure while building a row is printed and null is returned for that position.
			e.printStackTrace();
			return null;
		}
	}
}
