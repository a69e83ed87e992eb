/*
 * Implements the MessageScreenCallbacks for a screen showing one entity's photo, title, body and
 * promotional code. loadViews binds and disables the widgets, wires four click targets, reads the
 * entity id from the intent and creates the services. saveMessage loads the entity into
 * entityStore, and refresh then fills the widgets on the UI thread from that store. All state is
 * kept in fields of OneEntity_View.
 */
package com.MitaZa.Virnauta;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.MitaZa.Common.CustomActivity.MessageScreenCallbacks;
import com.MitaZa.Common.webservice.ScreenService;
import com.MitaZa.Common.ui.ToastHelper;
import com.MitaZa.Virnauta.contact.OneEntityService;

final class OneEntityListener implements MessageScreenCallbacks {
    final OneEntity_View view;

    OneEntityListener(OneEntity_View view) {
        this.view = view;
    }

    @Override
    public final int getItemCount(int paramInteger){
        // Despite the name, this returns getNotificationIcon from the resource ids for the given
        // index.
        return view.getResourceIds().getNotificationIcon(paramInteger);
    }

    @Override
    public final Boolean checkPermission(ToastHelper paramToastHelper){
        // Always true, so no permission check blocks this screen.
        return true;
    }

    @Override
    public final Boolean checkRecipient(String paramString, int paramInteger) {
        // Always true for any recipient and number.
        return true;
    }

    @Override
    public final void loadViews() {
        try {
            //Load view-controls
            view.imageView = (ImageView) view.findViewById(R.id.imagePhoto);
            view.titleView = (TextView) view.findViewById(R.id.contentTitle);
            view.bodyView = (TextView) view.findViewById(R.id.contentBody);
            view.promotionalCodeView = (TextView) view.findViewById(R.id.contentPromotionalCode);
            view.titleView.setEnabled(false);
            view.bodyView.setEnabled(false);
            view.promotionalCodeView.setEnabled(false);

            //Add events to controls
            view.findViewById(R.id.oneentityclose).setOnClickListener(new OneEntityCloseClickListener(this));
            view.findViewById(R.id.shortcutsharingicon).setOnClickListener(new OneEntityShareClickListener(this));
            view.findViewById(R.id.sharingFrame).setOnClickListener(new OneEntitySharingFrameClickListener(this));
            view.findViewById(R.id.imagePhoto).setOnClickListener(new OneEntityPhotoClickListener(this));

            //Take parameters
            Intent intent = view.getIntent();
            if (intent.getExtras() != null) {
                //Id of the one-entity to show
                if (intent.getExtras().containsKey("idOneEntity")) {
                    view.entityIndex = intent.getExtras().getInt("idOneEntity");
                }
            } else {
                // finish only schedules the close, so the store and screen service below are still
                // created.
                view.finish();
            }

            view.entityStore = new OneEntityService(view.getCipher());


            view.screenDetail = new ScreenService(view.getBaseContext(), view.getCipher(), view.getConfig(), view.getResourceIds());
            view.getResourceIds().loadResourceName(view.getBaseContext());
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public final Boolean saveMessage() {
        try {
            // Loads the entity with entityIndex through entityStore and returns that call's
            // result; any exception gives false.
            return view.entityStore.loadOneEntity(view.getExternalCacheDir(), view.getToken(), view.getAccountId(), view.entityIndex);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
        return false;
    }
    @Override
    public final void refresh() {
        try {
            // The method returns at once; the widgets are filled later, on the UI thread.
            new OneEntityLoadThread(this).start();
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }
}
