/*
 * Click handler on the no-WhatsApp icon: it shows the yes icon and hides the no icon, which
 * addEntry later reads as availability true.
 */
package com.MitaZa.Virnauta;

import android.view.View;

final class MyDataCellPhoneNoClickListener implements View.OnClickListener {
	final MyDataListener listener;

	MyDataCellPhoneNoClickListener(MyDataListener listener) {
		this.listener = listener;
	}

	@Override
	public final void onClick(View v) {
		try{
			//Switch to the "with WhatsApp" icon
			listener.view.whatsappYesIcon.setVisibility(View.VISIBLE);
			// Exceptions are silently ignored.
			listener.view.whatsappNoIcon.setVisibility(View.GONE);
		}catch(Exception ex){
		}
	}
}
