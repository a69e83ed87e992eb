/*
 * Screen callbacks for an activity that shows one screen item. loadViews binds the title, subtitle
 * and list views, reads the screen ids from the launching intent, and creates the screen service,
 * the session and the item list. saveMessage loads the screen rows and titles through that
 * service. refresh redraws the list on the UI thread through ScreenLoadThread. Permission and
 * recipient checks always pass, and the item count comes from the activity's adapter.
 */
package com.MitaZa.Common.CustomActivity;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

final class ScreenHandler implements MessageScreenCallbacks {
    final CustomActivityScreenBase activity;

    /**
     * Supplies the view ids for the title, the title detail and the list.
     */
    private final com.MitaZa.Common.config.StringResources idProvider;

    ScreenHandler(CustomActivityScreenBase activity,
            com.MitaZa.Common.config.StringResources idProvider) {
        this.activity = activity;
        this.idProvider = idProvider;
    }

    @Override
    public final int getItemCount(int iconId) {
        // iconId is ignored, so every icon gets the same adapter count.
        return this.activity.adapter.getCount();
    }

    @Override
    public final Boolean checkPermission(com.MitaZa.Common.ui.ToastHelper toastHelper) {
        // This screen has no permission or recipient check, so both methods return true.
        return true;
    }

    @Override
    public final Boolean checkRecipient(String token, int accountId) {
        return true;
    }

    @Override
    public final void loadViews() {
        try {
            Intent intent = null;

            this.activity.titleView = (TextView) this.activity.findViewById(this.idProvider
                    .getTitleId());
            this.activity.subtitleView = (TextView) this.activity.findViewById(this.idProvider
                    .getTitleDetailId());
            this.activity.listView = ((ListView) this.activity.findViewById(this.idProvider
                    .getListViewSheetId()));

            intent = this.activity.getIntent();
            // Each extra is optional; a missing key leaves that id field at its current value.
            if (intent.getExtras() != null) {
                if (intent.getExtras().containsKey("idScreenItem"))
                    this.activity.screenItemId = intent.getExtras().getInt("idScreenItem");
                if (intent.getExtras().containsKey("idSecondary"))
                    this.activity.secondaryId = intent.getExtras().getInt("idSecondary");
            }
            else {
                // An intent without extras names no screen, so the activity closes.
                this.activity.finish();
            }

            // Still runs after finish() above, because finish only requests closing and does not
            // end this method.
            this.activity.screenInfo = new com.MitaZa.Common.webservice.ScreenService(
                    this.activity.getBaseContext(), this.activity.getCipher(),
                    this.activity.getConfig(), this.activity.getResourceIds());

            this.activity.session = new com.MitaZa.Common.webservice.FileBackedService(
                    this.activity.getCipher(), true, this.activity.getConfig(),
                    this.activity.getResourceIds());
            // The session's index is set to the device account id.
            this.activity.session.setIndex(this.activity.getAccountId());
            this.activity.items = new ArrayList();

            this.activity.getResourceIds().loadResourceName(this.activity.getBaseContext());

            if (this.activity.adapter != null) {
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } catch (Throwable tx) {
            tx.printStackTrace();
        }
    }

    @Override
    public final Boolean saveMessage() {
        // Starts false, so an exception or a false from either load reports failure.
        Boolean reloadScreen = false;

        try {
            // The key argument is built from both ids: for screenItemId 5 and secondaryId 2 it is
            // getScreenGet_5_2.
            Boolean updateScreen = this.activity.screenInfo.loadScreens(
                    this.activity.getExternalFilesDir(null), this.activity.getToken(),
                    this.activity.getAccountId(), this.activity.items, "Screen_Get", "",
                    this.activity.screenItemId, this.activity.secondaryId,
                    "getScreenGet_".concat(String.valueOf(this.activity.screenItemId)).concat("_")
                            .concat(String.valueOf(this.activity.secondaryId)), 360);

            // The title load runs even when the row load failed, and both must succeed for true.
            Boolean updateDetails = activity.screenInfo.loadScreenTitles(this.activity.getExternalFilesDir(null),
                    this.activity.getToken(), this.activity.getAccountId(), this.activity.screenItemId,
                    this.activity.secondaryId);

            if (updateScreen && updateDetails)
                reloadScreen = true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return reloadScreen;
    }

    @Override
    public final void refresh() {
        try {
            // The redraw goes through a thread that posts ScreenLoadRunnable to the UI thread.
            ScreenLoadThread screenLoadThread = new ScreenLoadThread(this);
            screenLoadThread.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (this.activity.adapter != null) {
            com.MitaZa.Common.webservice.FileBackedService session = this.activity.session;
        }
    }
}
