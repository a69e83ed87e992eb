/*
 * Contact form activity on the contactview layout, built on CustomActivityABMBase. Its behaviour
 * lives in ContactViewCallbacks, which fills the four text fields and contactStore below and reads
 * them back.
 */
package com.MitaZa.Virnauta;

import android.widget.TextView;

import com.MitaZa.Common.CustomActivity.CustomActivityABMBase;
import com.MitaZa.Virnauta.config.AppConfig;
import com.MitaZa.Virnauta.config.ResourceIds;
import com.MitaZa.Virnauta.view.ConfigStore;
import com.MitaZa.Virnauta.contact.ContactService;

public class Contact_View extends CustomActivityABMBase {

	public Contact_View() {
		super(R.layout.contactview, new ConfigStore(), new AppConfig(), new ResourceIds(), false);

		setListener(new ContactViewCallbacks(this));
	}
	
	TextView title;
	TextView body;
	TextView email;
	TextView phone;
	
	ContactService contactStore;	
}
