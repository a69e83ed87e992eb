/*
 * Activity showing one mission on the oneentityview layout, with its behaviour in
 * MissionViewHandler. loadEntityScreen records a "OneEntity" action for entityIndex through
 * screenDetail, then renders into the MainContentOneEntity view. screenDetail and entityIndex must
 * be set first.
 */
package com.MitaZa.Virnauta;

import android.widget.ImageView;
import android.widget.TextView;

import com.MitaZa.Common.CustomActivity.CustomActivityABMBase;
import com.MitaZa.Common.Screen.ScreenRenderer;
import com.MitaZa.Common.webservice.ScreenService;
import com.MitaZa.Virnauta.config.AppConfig;
import com.MitaZa.Virnauta.config.ResourceIds;
import com.MitaZa.Virnauta.view.ConfigStore;
import com.MitaZa.Virnauta.contact.MissionWebService;

public class Mission_View extends CustomActivityABMBase {

	public Mission_View() {
		super(R.layout.oneentityview, new ConfigStore(), new AppConfig(), new ResourceIds(), false);
		
		setListener(new MissionViewHandler(this));
	}
	
	ImageView imageView;
	TextView titleView;
	TextView bodyView;
	TextView dateView;
	
	MissionWebService missionStore;
	ScreenService screenDetail;
	
	int entityIndex;
	
	static void loadEntityScreen(final Mission_View view) {
		try {
			// Rendering happens only if addAction returns normally. A null screenDetail or a
			// failing call is logged and nothing is rendered.
			view.screenDetail.addAction(view.getExternalCacheDir(), view.getToken(), view.getAccountId(), "OneEntity", "SOneEntity", view.entityIndex);
			new ScreenRenderer(view, view.getBaseContext(), new AppConfig()).render(view.findViewById(R.id.MainContentOneEntity), new AppConfig(), R.string.app_layout_nothing, R.string.app_layout_nothing);
		}
		catch(Exception error) {
			error.printStackTrace();
		}
	}

}
