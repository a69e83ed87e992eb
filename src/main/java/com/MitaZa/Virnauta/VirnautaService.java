package com.MitaZa.Virnauta;

import com.MitaZa.Common.CustomService.CustomServiceBase;
import com.MitaZa.Virnauta.config.AppConfig;
import com.MitaZa.Virnauta.config.ResourceIds;
import com.MitaZa.Virnauta.contact.DeviceAccountWebService;

public class VirnautaService extends CustomServiceBase {

    public VirnautaService() {
    	// locationEnabled is a static false that is read when the constructor runs; 11 goes to the
    	// base as is.
    	super(11, locationEnabled, new AppConfig(), new ResourceIds(), false);
    	
    	initSession(new DeviceAccountWebService(getCipher(), getResourceIds()), new VirnautaServiceCallback(this), Main.class);
    }
    
    private static Boolean locationEnabled = false;
    
}
