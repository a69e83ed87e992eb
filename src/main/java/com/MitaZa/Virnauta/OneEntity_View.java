package com.MitaZa.Virnauta;

import android.widget.ImageView;
import android.widget.TextView;

import com.MitaZa.Common.CustomActivity.CustomActivityABMBase;
import com.MitaZa.Common.Screen.ScreenRenderer;
import com.MitaZa.Common.webservice.ScreenService;
import com.MitaZa.Virnauta.config.AppConfig;
import com.MitaZa.Virnauta.config.ResourceIds;
import com.MitaZa.Virnauta.view.ConfigStore;
import com.MitaZa.Virnauta.contact.OneEntityService;

public class OneEntity_View extends CustomActivityABMBase {

	public OneEntity_View() {
		super(R.layout.oneentityview, new ConfigStore(), new AppConfig(), new ResourceIds(), false);
		
		setListener(new OneEntityListener(this));
	}
	
	ImageView imageView;
	TextView titleView;
	TextView bodyView;
	TextView dateView;
	
	OneEntityService entityStore;
	ScreenService screenDetail;
	
	int entityIndex;
	
	/**
	 * Same flow as in Mission_View: load the entity into the cache, then render it into
	 * MainContentOneEntity.
	 */
	static void loadEntityScreen(final OneEntity_View view) {
		try {
			view.screenDetail.addAction(view.getExternalCacheDir(), view.getToken(), view.getAccountId(), "OneEntity", "SOneEntity", view.entityIndex);
			new ScreenRenderer(view, view.getBaseContext(), new AppConfig()).render(view.findViewById(R.id.MainContentOneEntity), new AppConfig(), R.string.app_layout_nothing, R.string.app_layout_nothing);
		}
		catch(Exception error) {
			error.printStackTrace();
		}
	}
}
