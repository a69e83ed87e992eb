/*
 * Implements the DataHandler callbacks for the account data screen, and all state lives as widget
 * fields on MyData_View. reload must run first: it binds those fields and wires the two WhatsApp
 * icons so that clicking one shows the other. setData fills the widgets from a service on the UI
 * thread. isAvailable validates the form, and addEntry sends the form through
 * DeviceAccountWebService and then reloads the screen setup data.
 */
package com.MitaZa.Virnauta;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.MitaZa.Common.CustomActivity.DataHandler;
import com.MitaZa.Common.ui.ToastHelper;
import com.MitaZa.Common.webservice.FileBackedService;
import com.MitaZa.Common.webservice.ScreenService;
import com.MitaZa.Virnauta.config.AppConfig;
import com.MitaZa.Virnauta.contact.DeviceAccountWebService;

/**
 * Screen callbacks for the account data form; reload binds each field to the layout id of the
 * same name.
 */
final class MyDataListener implements DataHandler {
    final MyData_View view;

    MyDataListener(MyData_View view) {
        this.view = view;
    }

    @Override
    public final int getPageState(int paramInteger) {
        // Delegates to the resource ids: the page number goes to getNotificationIcon unchanged.
        return view.getResourceIds().getNotificationIcon(paramInteger);
    }

    @Override
    public final Boolean isAvailable(ToastHelper paramToastHelper) {
        try {
            //Name
            if (view.nameView.getText().toString().trim().length() == 0) {
                paramToastHelper.showWarning(view.getBaseContext(), view.getResources().getString(R.string.mydata_name_error_caption));
                return false;
            }

            //LastName
            if (view.lastNameView.getText().toString().trim().length() == 0) {
                paramToastHelper.showWarning(view.getBaseContext(), view.getResources().getString(R.string.mydata_lastName_error_caption));
                return false;
            }

            //E-mail address
            if ((view.emailView.getText().toString().length() > 0) &&
                    (view.emailView.getText().toString().contains("@") == false)) {
                paramToastHelper.showWarning(view.getBaseContext(), view.getResources().getString(R.string.mydata_email_error_caption));
                return false;
            }

            //From sleep hour
            int fromHour = 0;
            Boolean successFrom = true;
            try {
                // Empty or non-numeric text makes parseInt throw, which only clears the success
                // flag, so a bad hour is reported below instead of ending the method.
                fromHour = Integer.parseInt(view.fromSleepHourView.getText().toString());
            } catch (Exception ex) {
                successFrom = false;
            }

            //To sleep hour
            int toHour = 0;
            Boolean successTo = true;
            try {
                toHour = Integer.parseInt(view.toSleepHourView.getText().toString());
            } catch (Exception ex) {
                successTo = false;
            }

            // Both hours must parse and lie in 0..23. Example: from "22" and to "6" pass, while
            // "24" or "" fail. Nothing requires from to be less than to. This failure uses a plain
            // Toast instead of the helper.
            if ((successFrom && successTo && (fromHour >= 0) && (fromHour <= 23) && (toHour >= 0) && (toHour <= 23)) == false) {
                Toast.makeText(view.getBaseContext(), view.getResources().getString(R.string.mydata_sleepHour_error_caption), Toast.LENGTH_LONG).
                        show();
                return false;
            }

            return true;
        } catch (Exception e) {
            // Any other exception makes isAvailable return false.
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public final Boolean addEntry(FileBackedService session, String token, int accountId) {
        Boolean result = true;
        try {
            // Availability is read from whichever WhatsApp icon is currently visible.
            Boolean availability = view.whatsappYesIcon.getVisibility() == View.VISIBLE;

            //Save data of the device account
            result = ((DeviceAccountWebService) session).saveData(view.getExternalCacheDir(), view.getBaseContext(),
                    token, accountId, view.nameView.getText().toString(),
                    view.lastNameView.getText().toString(), view.phoneView.getText().toString(),
                    view.cellPhoneView.getText().toString(), availability, view.addressView.getText().toString(),
                    view.emailView.getText().toString(), Integer.parseInt(view.fromSleepHourView.getText().toString()),
                    Integer.parseInt(view.toSleepHourView.getText().toString()), new AppConfig());

            //Reload screen data
            ScreenService myAppScreens = new ScreenService(view.getBaseContext(), view.getCipher(), view.getConfig(), view.getResourceIds());
            // The screen data is rebuilt and reloaded whatever saveData returned; only an
            // exception skips this step.
            myAppScreens.loadInit(view.getExternalCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }

    @Override
    public final void reload() {
        try {
            //Load view-controls
            view.nameView = (TextView) view.findViewById(R.id.name);
            view.lastNameView = (TextView) view.findViewById(R.id.lastName);
            view.phoneView = (TextView) view.findViewById(R.id.phone);
            view.cellPhoneView = (TextView) view.findViewById(R.id.cellPhone);
            view.whatsappYesIcon = (ImageView) view.findViewById(R.id.cellPhoneWithWhatsappYes);
            view.whatsappNoIcon = (ImageView) view.findViewById(R.id.cellPhoneWithWhatsappNo);
            view.addressView = (TextView) view.findViewById(R.id.address);
            view.emailView = (TextView) view.findViewById(R.id.email);
            view.fromSleepHourView = (TextView) view.findViewById(R.id.fromSleepHour);
            view.toSleepHourView = (TextView) view.findViewById(R.id.toSleepHour);
            view.promotionalCodeView = (TextView) view.findViewById(R.id.promotionalCode);
            //Add events to controls
            view.findViewById(R.id.cellPhoneWithWhatsappYes).setOnClickListener(new MyDataCellPhoneYesClickListener(this));
            view.findViewById(R.id.cellPhoneWithWhatsappNo).setOnClickListener(new MyDataCellPhoneNoClickListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void setData(FileBackedService deviceAccountService) {
        try {
            // The method returns at once; the widgets are filled later, when the thread's runnable
            // reaches the UI thread.
            new MyDataLoadThread(this, deviceAccountService).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
