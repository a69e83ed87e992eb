package com.MitaZa.Virnauta;

import com.MitaZa.Common.CustomActivity.CustomActivityMessageBase;
import com.MitaZa.Virnauta.config.AppConfig;
import com.MitaZa.Virnauta.config.ResourceIds;
import com.MitaZa.Virnauta.view.ConfigStore;
import com.MitaZa.Virnauta.contact.DeviceAccountWebService;
import com.MitaZa.Virnauta.home.items.HomeListAdapter;

public class Message_View extends CustomActivityMessageBase {

	public Message_View() {
		super(new ConfigStore(), new AppConfig(), new ResourceIds(), false);
		
		// getCipher and getAppConfig are used right after super, so the base constructor must have
		// set them.
		setScreenData(new HomeListAdapter(), new DeviceAccountWebService(getCipher(), getAppConfig()));
		setAdapter(new MessageViewHandler(this));
	}
	
	/**
	 * Starts at 1.
	 */
	int pageIndex = 1;
	
}
