/*
 * Splash activity that hands Main.class, the app config and resource ids to
 * CustomActivitySplashBase.
 */
package com.MitaZa.Virnauta;

import com.MitaZa.Common.CustomActivity.CustomActivitySplashBase;
import com.MitaZa.Virnauta.config.AppConfig;
import com.MitaZa.Virnauta.config.ResourceIds;

public class Splash_View extends CustomActivitySplashBase {

	public Splash_View() {
		super(Main.class, new AppConfig(), new ResourceIds(), Boolean.FALSE);
	}
}
