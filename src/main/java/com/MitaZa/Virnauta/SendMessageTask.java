/*
 * Saves the search field's text through the activity's session in the background, then reloads the
 * search sheet on success or shows an error toast on failure.
 */
package com.MitaZa.Virnauta;

import com.MitaZa.Common.image.WorkCallback;
import com.MitaZa.Common.webservice.FileBackedService;
import com.MitaZa.Virnauta.view.ConfigStore;

import java.io.File;

final class SendMessageTask
    implements WorkCallback
{

    SendMessageTask(Main main)
    {
        activity = main;
    }

    @Override
    public final boolean run()
    {
        boolean flag;
        try
        {
            FileBackedService service = activity.getSession();
            File file = activity.getExternalCacheDir();
            activity.getBaseContext();
            // The text goes to the external cache directory, keyed by the token and the session's
            // current index. run reports true only when this call returns without throwing.
            service.saveText(file, activity.getToken(), activity.getSession().getIndex(), activity.searchField.getText().toString());
            flag = true;
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
            flag = false;
        }
        return flag;
    }

    @Override
    public final void onSuccess()
    {
        try
        {
            Main.reloadSearchSheet(activity);
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    /**
     * Shows the sending-error string in the error toast layout.
     */
    @Override
    public final void onFailure()
    {
        (new ConfigStore()).showLayoutToast(activity.getBaseContext(), activity.getResources().getString(R.string.ws_sending_error), R.layout.mycustom_toast_error);
    }

    final Main activity;
}
