/*
 * Background work item that asks the mission web service to add the current screen's mission for
 * the session's account, then reacts on the screen. run builds a MissionWebService from the
 * session codec and passes the external cache dir, the screen token, the session index and the
 * item id; any exception is printed and yields false. onSuccess reveals the training layout,
 * refreshes Main and shows an ok toast; onFailure shows the sending error toast.
 */
package com.MitaZa.Virnauta.home.items;

import android.view.View;

import com.MitaZa.Common.image.WorkCallback;
import com.MitaZa.Virnauta.Main;
import com.MitaZa.Virnauta.R;
import com.MitaZa.Virnauta.view.ConfigStore;
import com.MitaZa.Virnauta.contact.MissionWebService;

final class AddMissionCallback implements WorkCallback
{
    final MissionScreen screen;

    AddMissionCallback(MissionScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean run() {
        boolean result = false;
        try {
            result = new MissionWebService(this.screen.dataSource.getSession().getCodec()).addMissionAction(this.screen.activity.getExternalCacheDir(), this.screen.token, this.screen.dataSource.getSession().getIndex(), this.screen.getItem().getId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public void onSuccess() {
        // After this the activity is cast to Main, which throws if it is any other activity.
        this.screen.holder.missionTraining.setVisibility(View.VISIBLE);
        ((Main) this.screen.activity).refreshData();
        new ConfigStore();
        ConfigStore.showLayoutToast(this.screen.activity.getBaseContext(),
                this.screen.activity.getResources().getString(R.string.mission_message_add),
                R.layout.mycustom_toast_ok);
    }

    @Override
    public void onFailure() {
        new ConfigStore();
        ConfigStore.showLayoutToast(this.screen.activity.getBaseContext(),
                this.screen.activity.getResources().getString(R.string.ws_sending_error),
                R.layout.mycustom_toast_error);
    }
}
