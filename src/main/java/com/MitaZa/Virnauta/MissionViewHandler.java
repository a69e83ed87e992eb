/*
 * Drives a Mission_View screen through the message-screen callbacks. loadViews finds the widgets,
 * wires the click listeners, reads the mission index from the intent, and builds the mission store
 * and screen service. saveMessage later uses that store and index to fetch the mission. refresh
 * starts a MissionLoadThread with this handler, and the recipient and permission checks always
 * pass.
 */
package com.MitaZa.Virnauta;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.MitaZa.Common.CustomActivity.MessageScreenCallbacks;
import com.MitaZa.Common.webservice.ScreenService;
import com.MitaZa.Common.ui.ToastHelper;
import com.MitaZa.Virnauta.contact.MissionWebService;

final class MissionViewHandler implements MessageScreenCallbacks {
    final Mission_View view;

    MissionViewHandler(Mission_View missionView) {
        view = missionView;
    }

    @Override
    public final int getItemCount(int i) {
        return view.getResourceIds().getNotificationIcon(i);
    }

    @Override
    public final Boolean checkRecipient(String token, int accountId) {
        return true;
    }

    @Override
    public final Boolean checkPermission(ToastHelper toast) {
        return true;
    }

    @Override
    public final Boolean saveMessage() {
        try {
            // Returns whatever getMission gives for the cache directory, token, account id and
            // entityIndex. missionStore is only set in loadViews, so that must run first;
            // otherwise the call fails and false is returned. Any throwable, errors included,
            // yields false.
            return view.missionStore.getMission(view.getExternalCacheDir(), view.getToken(), view.getAccountId(), view.entityIndex);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return false;
    }

    @Override
    public final void refresh() {
        try {
            new MissionLoadThread(this).start();
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public final void loadViews() {
        try {
            this.view.imageView = (ImageView) this.view.findViewById(R.id.imagePhoto);
            this.view.titleView = (TextView) this.view.findViewById(R.id.contentTitle);
            this.view.bodyView = (TextView) this.view.findViewById(R.id.contentBody);
            this.view.dateView = (TextView) this.view.findViewById(R.id.contentPromotionalCode);
            this.view.titleView.setEnabled(false);
            this.view.bodyView.setEnabled(false);
            this.view.dateView.setEnabled(false);
            // The share icon and the sharing frame both get listeners that call
            // Mission_View.loadEntityScreen, while the close button and the photo get their own
            // listeners.
            this.view.findViewById(R.id.oneentityclose).setOnClickListener(new CloseClickListener(this));
            this.view.findViewById(R.id.shortcutsharingicon).setOnClickListener(new ShareIconClickListener(this));
            this.view.findViewById(R.id.sharingFrame).setOnClickListener(new SharingClickListener(this));
            this.view.findViewById(R.id.imagePhoto).setOnClickListener(new MissionViewClickListener(this));
            Intent intent = this.view.getIntent();
            if (intent.getExtras() != null) {
                if (intent.getExtras().containsKey("idOneEntity")) {
                    // If the extras lack idOneEntity, entityIndex keeps whatever value it already
                    // had.
                    this.view.entityIndex = intent.getExtras().getInt("idOneEntity");
                }
            } else {
                // Without extras there is no mission to show, so the screen closes.
                this.view.finish();
            }

            // These lines run even after finish above, since finish does not stop this method. The
            // store and the screen service share the view's cipher.
            this.view.missionStore = new MissionWebService(this.view.getCipher());
            this.view.screenDetail = new ScreenService(this.view.getBaseContext(), this.view.getCipher(), this.view.getConfig(), this.view.getResourceIds());
            this.view.getResourceIds().loadResourceName(this.view.getBaseContext());
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
