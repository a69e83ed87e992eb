/*
 * Background work item that calls addTrainingAction on the mission web service for the current
 * screen's mission. It is built the same way as the add request, from the session codec, external
 * cache dir, screen token, session index and item id. Any exception in run is printed and reported
 * as false. onSuccess shows the training ok toast and, unlike the add callback, changes no view
 * and refreshes nothing; onFailure shows the sending error toast.
 */
package com.MitaZa.Virnauta.home.items;

import com.MitaZa.Common.image.WorkCallback;
import com.MitaZa.Virnauta.R;
import com.MitaZa.Virnauta.view.ConfigStore;
import com.MitaZa.Virnauta.contact.MissionWebService;

final class TrainingMissionCallback implements WorkCallback
{
    final MissionScreen screen;

    TrainingMissionCallback(MissionScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean run() {
        boolean result = false;
        try {
            result = new MissionWebService(this.screen.dataSource.getSession().getCodec()).addTrainingAction(this.screen.activity.getExternalCacheDir(), this.screen.token, this.screen.dataSource.getSession().getIndex(), this.screen.getItem().getId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public void onSuccess() {
        new ConfigStore();
        ConfigStore.showLayoutToast(this.screen.activity.getBaseContext(),
                this.screen.activity.getResources().getString(R.string.mission_message_training),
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
