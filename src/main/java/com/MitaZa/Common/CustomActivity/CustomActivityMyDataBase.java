package com.MitaZa.Common.CustomActivity;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import com.MitaZa.Common.config.AppConfig;
import com.MitaZa.Common.config.StringResources;
import com.MitaZa.Common.photo.PhotoPickerPrevious;
import com.MitaZa.Common.session.UserSession;
import com.MitaZa.Common.webservice.FileBackedService;

public class CustomActivityMyDataBase extends CustomActivityABMBase {

	ImageView photoView;
	PhotoPickerPrevious imageLoader;

	protected DataHandler listAdapter;
	FileBackedService session;

	Boolean hasChanged = false;
	
	
	public CustomActivityMyDataBase(UserSession userSession, AppConfig settings, StringResources appConfig, Boolean isInDebugMode) {
		super(appConfig.getMyDataLayoutId(), userSession, settings, appConfig, isInDebugMode);
		super.setListener(new MyDataHandler(this));
	}

	static void showPhotoPicker(CustomActivityMyDataBase base, Activity activity) {
		try {
			base.imageLoader.showPicker(activity);
		}catch(Exception exception) {
			exception.printStackTrace();
		}
	}

	public final void setListAdapter(DataHandler listAdapter) {
		this.listAdapter = listAdapter;
	}

	/**
	 * The picker is created here rather than in the constructor. Until this method is called, the
	 * picker, the activity-result handling and the permission callbacks all throw, and those
	 * errors are only printed.
	 */
	public final void setSession(FileBackedService session) {
		this.session = session;
		// The picker is created with 240 by 240 as its first two arguments.
		imageLoader = new PhotoPickerPrevious(240, 240, this, getSettings(), getAppConfig());
		imageLoader.setListener(new ImageLoadCallback(this));
	}
	
	public final ImageView getPhotoView() {
		return photoView;
	}
	
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	try {
    		imageLoader.onActivityResult(requestCode, resultCode, data);
    	}catch(Exception exception) {
    		exception.printStackTrace();
    	}
    }
	
	@Override
	public void onRequestPermissionsResult(int requestCode,String[] permissions, int[] grantResults) {
		try {
		        imageLoader.onRequestPermissionsResult(requestCode, grantResults);
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}
	
	
}
