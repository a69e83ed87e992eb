package com.MitaZa.Virnauta;

import android.widget.ImageView;
import android.widget.TextView;

import com.MitaZa.Common.CustomActivity.CustomActivityMyDataBase;
import com.MitaZa.Virnauta.config.AppConfig;
import com.MitaZa.Virnauta.config.ResourceIds;
import com.MitaZa.Virnauta.view.ConfigStore;
import com.MitaZa.Virnauta.contact.DeviceAccountWebService;

public class MyData_View extends CustomActivityMyDataBase {

	public MyData_View() {
		super(new ConfigStore(), new AppConfig(), new ResourceIds(), Boolean.FALSE);
		
		// The session service is built from the cipher and config that super has just set up.
		setSession(new DeviceAccountWebService(getCipher(), getAppConfig()));
		setListAdapter(new MyDataListener(this));
    }
	
	/**
	 * These fields are never assigned in this class.
	 */
	TextView emailView;
	TextView phoneView;
	TextView scoreView;
	TextView rankView;
	TextView dateView;
	TextView addressView;
	TextView levelView;
	TextView nameView;
	TextView statusView;
	
	ImageView avatarView;
	ImageView badgeView;
	
}
