/*
 * List row showing the account's own profile, laid out with screenitemprofiler. onViewBound looks
 * up the name, empty-name, detail and photo views into a SimpleItemHolder, attaches four click
 * listeners and stores the holder as the view's tag; onViewRecycled takes it back from the tag.
 * createView then feeds the item's additional data to a ProfilerRenderer that fills those views.
 * openMyDataView starts MyData_View with the token and session index.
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
import com.MitaZa.Virnauta.MyData_View;
import com.MitaZa.Virnauta.R;
import com.MitaZa.Virnauta.view.ProfilerRenderer;

public final class MyDataItem extends ScreenView {
    MyDataItem(HomeListAdapter host, Activity parent, Context context, String tag, FileBackedService webService, IconItemScreen item, AppConfig config, StringResources resources) {
        super(parent, context, tag, webService, item, R.layout.screenitemprofiler, config, resources);
        // The host is set right after super(); the views that read it are bound later from createView.
        this.host = host;
        this.activity = parent;
    }

    /**
     * Set by onViewBound or onViewRecycled and read by createView. A null holder makes the render
     * step throw, and that exception is only printed.
     */
    SimpleItemHolder viewHolder;
    final HomeListAdapter host;
    Activity activity;
    public final View createView(int position, View view, ViewGroup parent) {
        super.createView(position, view, parent);
        try {
            // The renderer parses getAdditionalData() and fills the name view, the
            // nameAndLastName_nothing view as its empty view, and the photo, using this.activity
            // and the parent's context.
            new ProfilerRenderer(Boolean.FALSE).parse(this.getItem().getAdditionalData()).setNameView(viewHolder.nameAndLastName).setEmptyView(viewHolder.nameAndLastNameNothing).setPhotoView(viewHolder.photo).render(this.activity, parent.getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns getView() rather than the view passed in, even when rendering has failed.
        return this.getView();
    }

    public final void onViewCreated(View view) {
        super.onViewCreated(view);
    }

    public final void onViewBound(View view){
        try {
            // A new holder is made for each bound view and tied to the adapter host.
            this.viewHolder = new SimpleItemHolder(host);
            this.viewHolder.nameAndLastName = (TextView)view.findViewById(R.id.nameAndLastName);
            this.viewHolder.nameAndLastNameNothing = (TextView)view.findViewById(R.id.nameAndLastName_nothing);
            this.viewHolder.detail = (TextView)view.findViewById(R.id.detail);
            this.viewHolder.photo = (ImageView)view.findViewById(R.id.photo);
            // Photo, photochange, nameAndLastName and nameAndLastName_nothing each get their own
            // listener holding this item. These views are looked up under getView(), while the
            // holder views come from the view argument.
            this.getView().findViewById(R.id.photo).setOnClickListener(new MyDataFirstClickListener(this));
            this.getView().findViewById(R.id.photochange).setOnClickListener(new MyDataSecondClickListener(this));
            this.getView().findViewById(R.id.nameAndLastName).setOnClickListener(new MyDataThirdClickListener(this));
            this.getView().findViewById(R.id.nameAndLastName_nothing).setOnClickListener(new MyDataFourthClickListener(this));
            // Storing the holder as the tag is what lets onViewRecycled restore it.
            view.setTag(this.viewHolder);
        } catch (Exception exception2) {
            exception2.printStackTrace();
        }
    }

    public final void onViewRecycled(View view) {
        try {
            // If the tag is not a SimpleItemHolder, the cast throws before the assignment, so the
            // previous holder stays. A null tag sets the holder to null.
            this.viewHolder = (SimpleItemHolder)view.getTag();
        } catch (Exception exception2) {
            exception2.printStackTrace();
        }
    }
    public final void openMyDataView() {
        try {
            // The intent context is the host's activity, while startActivityForResult runs on this
            // item's activity with request code 1.
            Intent intent = new Intent(this.host.getActivity(), MyData_View.class);
            intent.putExtra("token", this.tag);
            intent.putExtra("idDeviceAccount", this.session.getIndex());
            this.getActivity().startActivityForResult(intent, 1);
        } catch (Exception exception2) {
            exception2.printStackTrace();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

}
