/*
 * Runs on the UI thread to copy a device account's stored values into the MyData widgets bound by
 * MyDataListener.reload, including the WhatsApp icon pair, the sleep hours as text, the captioned
 * promotional code and the photo.
 */
package com.MitaZa.Virnauta;

import android.view.View;

import com.MitaZa.Common.image.ImageLoader;
import com.MitaZa.Common.webservice.FileBackedService;
import com.MitaZa.Virnauta.contact.DeviceAccountWebService;

final class MyDataLoadRunnable implements Runnable {
	final MyDataLoadThread thread;
    private final FileBackedService data;

	MyDataLoadRunnable(MyDataLoadThread thread, FileBackedService service) {
	    this.thread = thread;
        this.data = service;
	}

	@Override
	public final void run() {
		try{
            // The service must be a DeviceAccountWebService; otherwise the cast throws here and no
            // widget is filled.
            final DeviceAccountWebService account = (DeviceAccountWebService) this.data;

			//Name
			thread.listener.view.nameView.setText(account.getName());
			//LastName
			thread.listener.view.lastNameView.setText(account.getLastName());
			//Phone
			thread.listener.view.phoneView.setText(account.getPhone());
			//Cell-phone
			thread.listener.view.cellPhoneView.setText(account.getCellPhone());

			//Has WhatsApp?
			if(account.getCellPhoneWithWhatsapp()){
				// Exactly one of the two icons is left visible, matching the toggle that addEntry
				// later reads back.
				thread.listener.view.whatsappYesIcon.setVisibility(View.VISIBLE);
				thread.listener.view.whatsappNoIcon.setVisibility(View.GONE);
			}
			else{
				// A false WhatsApp flag shows the no icon instead.
				thread.listener.view.whatsappYesIcon.setVisibility(View.GONE);
				thread.listener.view.whatsappNoIcon.setVisibility(View.VISIBLE);
			}

			//Address
			thread.listener.view.addressView.setText(account.getAddress());
			//E-mail address
			thread.listener.view.emailView.setText(account.getEmail());
			//From sleep hour
			thread.listener.view.fromSleepHourView.setText(String.valueOf(account.getFromSleepHour()));
			//To sleep hour
			thread.listener.view.toSleepHourView.setText(String.valueOf(account.getToSleepHour()));

			//Promotional code
			thread.listener.view.promotionalCodeView.setText(thread.listener.view.getResources().getString(R.string.mydata_promotionalCode_caption).
					concat(" ").concat(account.getPromotionalCode()));

			//Photo
			new ImageLoader(thread.listener.view, thread.listener.view.getBaseContext(),
                    thread.listener.view.getPhotoView(), account.getPhoto(), true);
		}catch (Exception e) {
			// Any exception stops the remaining steps. For example, a null promotional code makes
			// String.concat throw, so the photo is never loaded.
			e.printStackTrace();
		}
	}
}
