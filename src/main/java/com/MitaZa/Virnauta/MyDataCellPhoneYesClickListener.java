/*
 * Click handler on the yes-WhatsApp icon: it hides that icon and shows the no icon, which addEntry
 * later reads as availability false.
 */
package com.MitaZa.Virnauta;

import android.view.View;

final class MyDataCellPhoneYesClickListener implements View.OnClickListener {
	final MyDataListener listener;

	MyDataCellPhoneYesClickListener(MyDataListener listener) {
		this.listener = listener;
	}

	@Override
	public final void onClick(View v) {
		try{
			//Switch to the "no WhatsApp" icon
			listener.view.whatsappYesIcon.setVisibility(View.GONE);
			// Exceptions are silently ignored.
			listener.view.whatsappNoIcon.setVisibility(View.VISIBLE);
		}catch(Exception ex){
		}
	}
}
