package com.MitaZa.Virnauta;

import com.MitaZa.Common.CustomActivity.CustomActivityScreenBase;
import com.MitaZa.Virnauta.config.AppConfig;
import com.MitaZa.Virnauta.config.ResourceIds;
import com.MitaZa.Virnauta.view.ConfigStore;
import com.MitaZa.Virnauta.contact.DeviceAccountWebService;
import com.MitaZa.Virnauta.home.items.HomeListAdapter;

public class Screen_View extends CustomActivityScreenBase {
	
	public Screen_View() {
		super(new ConfigStore(), new AppConfig(), new ResourceIds(), false);
		
		// getCipher is called during construction and relies on the base class having created it.
		setScreenData(new HomeListAdapter(), new DeviceAccountWebService(getCipher(), getAppConfig()));
	}
	
}
