/*
 * Promotional code activity on the promotionalcodeview layout, built on CustomActivityABMBase.
 * PromotionalCodeCallback supplies its behaviour and uses the promoStore and codeView fields
 * below.
 */
package com.MitaZa.Virnauta;

import android.widget.TextView;

import com.MitaZa.Common.CustomActivity.CustomActivityABMBase;
import com.MitaZa.Virnauta.config.AppConfig;
import com.MitaZa.Virnauta.config.ResourceIds;
import com.MitaZa.Virnauta.view.ConfigStore;
import com.MitaZa.Virnauta.contact.DeviceAccountWebService;

public class PromotionalCode_View extends CustomActivityABMBase {

	public PromotionalCode_View() {
		super(R.layout.promotionalcodeview, new ConfigStore(), new AppConfig(), new ResourceIds(), Boolean.FALSE);
		
		setListener(new PromotionalCodeCallback(this));
	}
	
	DeviceAccountWebService promoStore;	
	TextView codeView;
	
}
