/*
 * Activity base using the my-data layout with a MyDataHandler as its listener. setSession stores
 * the session and builds a 240 by 240 PhotoPicker whose results go to an ImageLoadCallback.
 * Activity results and permission results are forwarded to that picker. photoPicker is created
 * only in setSession, so setSession must run before any picker use.
 */
package com.MitaZa.Common.CustomActivity;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import com.MitaZa.Common.config.AppConfig;
import com.MitaZa.Common.config.StringResources;
import com.MitaZa.Common.image2.PhotoPicker;
import com.MitaZa.Common.ui.ToastHelper;
import com.MitaZa.Common.webservice.FileBackedService;

public class CustomActivityMyDataBase extends CustomActivityABMBase {

	ImageView photoView;
	PhotoPicker photoPicker;

	protected DataHandler listAdapter;
	FileBackedService session;

	Boolean hasChanged = false;
	
	
	public CustomActivityMyDataBase(ToastHelper toastHelper, AppConfig settings, StringResources resourceIds, Boolean isInDebugMode) {
		super(resourceIds.getMyDataViewLayout(), toastHelper, settings, resourceIds, isInDebugMode);
		super.setListener(new MyDataHandler(this));
	}

	/**
	 * Any failure opening the picker dialog, including a null picker, is logged and ignored.
	 */
	static void showPhotoPicker(CustomActivityMyDataBase base, Activity activity) {
		try {
			base.photoPicker.showPickerDialog(activity);
		}catch(Exception exception) {
			exception.printStackTrace();
		}
	}

	public final void setListAdapter(DataHandler listAdapter) {
		this.listAdapter = listAdapter;
	}

	public final void setSession(FileBackedService session) {
		this.session = session;
		// Calling setSession again replaces the picker and its listener.
		photoPicker = new PhotoPicker(240, 240, this, getConfig(), getResourceIds());
		photoPicker.setListener(new ImageLoadCallback(this));
	}
	
	public final ImageView getPhotoView() {
		return photoView;
	}
	
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	try {
    		// Every result goes to the picker, whatever the request code; a null picker throws and
    		// is only logged.
    		photoPicker.onActivityResult(requestCode, resultCode, data);
    	}catch(Exception exception) {
    		exception.printStackTrace();
    	}
    }
	
	@Override
	public void onRequestPermissionsResult(int requestCode,String[] permissions, int[] grantResults) {
		try {
		        // Only the request code and grant results are forwarded; the permissions array is
		        // not.
		        photoPicker.onRequestPermissionsResult(requestCode, grantResults);
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}
	
	
}
