/*
 * List row for a single entity, laid out with screenitemoneentity. onViewBound collects eight
 * views into a ProfilerItemHolder, wires four click listeners and stores the holder as the view's
 * tag, which onViewRecycled reads back. createView hands the item's additional data to a
 * OneEntityLink that fills those views and binds them to the activity. onViewCreated opens
 * OneEntity_View for this entity and is also the target of taps on the main content and the photo.
 * The token and activity kept here are read by the modify and remove listeners.
 */
package com.MitaZa.Virnauta.home.items;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.MitaZa.Common.Screen.ScreenView;
import com.MitaZa.Common.config.AppConfig;
import com.MitaZa.Common.config.StringResources;
import com.MitaZa.Common.webservice.FileBackedService;
import com.MitaZa.Virnauta.OneEntity_View;
import com.MitaZa.Virnauta.R;
import com.MitaZa.Virnauta.view.OneEntityLink;

final class OneEntityItem extends ScreenView {
    ProfilerItemHolder viewHolder;
    final HomeListAdapter host;
    Activity activity;
    /**
     * Copy of the constructor's tag, sent as the token by onViewCreated, OneEntityModifyListener
     * and OneEntityRemoveTask.
     */
    String token;

    OneEntityItem(HomeListAdapter host, Activity parent, Context context, String tag, FileBackedService webService, IconItemScreen item, AppConfig config, StringResources resources) {
        super(parent, context, tag, webService, item, R.layout.screenitemoneentity, config, resources);
        // The host is set right after super(); onViewBound, which reads it, runs later from createView.
        this.host = host;
        this.activity = parent;
        this.token = tag;
    }

    public final View createView(int position, View view, ViewGroup parent) {
        super.createView(position, view, parent);
        try {
            OneEntityLink link = new OneEntityLink();
            parent.getContext();
            // Each setter hands one holder view to the link after parse. If the holder was never
            // filled, the NullPointerException is caught below and the row is returned unrendered.
            OneEntityLink renderer = link
                    .parse(this.getItem().getAdditionalData())
                    .setDaPhotoView(this.viewHolder.imageDeviceAccountFrom)
                    .setDaNameView(this.viewHolder.contentDeviceAccountFrom)
                    .setPhotoView(this.viewHolder.imagePhoto)
                    .setTitleView(this.viewHolder.title)
                    .setBodyView(this.viewHolder.body)
                    .setEnabledView(this.viewHolder.enabled)
                    .setCanModifyView(this.viewHolder.imageModify)
                    .setCanDeleteView(this.viewHolder.imageRemove);
            parent.getContext();
            // bind receives the activity kept from the constructor, not the parent's context.
            renderer.bind(this.activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this.getView();
    }

    public final void onViewCreated(View view) {
        super.onViewCreated(view);
        try {
            // Builds the intent with the host's activity and session index. idOneEntity is this
            // item's id, and the launch runs on this item's activity with request code 1.
            Intent intent = new Intent(this.host.getActivity(), OneEntity_View.class);
            intent.putExtra("token", this.token);
            intent.putExtra("idDeviceAccount", this.host.getSession().getIndex());
            intent.putExtra("idOneEntity", this.getItem().getId());
            this.getActivity().startActivityForResult(intent, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void onViewBound(View view) {
        try {
            // The holder is rebuilt on each bind and saved as the tag below, so that
            // onViewRecycled can restore it.
            this.viewHolder = new ProfilerItemHolder(this.host);
            this.viewHolder.imageDeviceAccountFrom = (ImageView) view.findViewById(R.id.imageDeviceAccountFrom);
            this.viewHolder.contentDeviceAccountFrom = (TextView) view.findViewById(R.id.contentDeviceAccountFrom);
            this.viewHolder.imagePhoto = (ImageView) view.findViewById(R.id.imagePhoto);
            this.viewHolder.title = (TextView) view.findViewById(R.id.title);
            this.viewHolder.body = (TextView) view.findViewById(R.id.body);
            this.viewHolder.enabled = (TextView) view.findViewById(R.id.enabled);
            this.viewHolder.imageModify = (ImageView) view.findViewById(R.id.imageModify);
            this.viewHolder.imageRemove = (ImageView) view.findViewById(R.id.imageRemove);
            // MainContent and imagePhoto both end in onViewCreated. imageModify opens the wizard
            // in modify mode, and imageRemove asks for confirmation before deleting.
            this.getView().findViewById(R.id.MainContent).setOnClickListener(new OneEntityContentClickListener(this));
            this.getView().findViewById(R.id.imagePhoto).setOnClickListener(new OneEntityPhotoClickListener(this));
            this.getView().findViewById(R.id.imageModify).setOnClickListener(new OneEntityModifyListener(this));
            this.getView().findViewById(R.id.imageRemove).setOnClickListener(new OneEntityRemoveListener(this));
            view.setTag(this.viewHolder);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
	public final void onViewRecycled(View view) {
		try {
			// A tag of another type throws before the assignment, leaving the old holder in place;
			// a null tag clears it.
			this.viewHolder = (ProfilerItemHolder)view.getTag();
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}
}
