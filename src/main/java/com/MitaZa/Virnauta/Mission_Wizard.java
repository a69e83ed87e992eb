/*
 * Wizard activity for a mission on the missionwizard layout, driven by MissionWizardListener. It
 * holds the form fields, state icons, a MissionWebService and a PhotoPicker. selectPhoto opens the
 * picker dialog or starts capture. The activity result and permission callbacks are forwarded to
 * the same picker, so it receives the outcome of what selectPhoto started. photoPicker must be set
 * before any of these run.
 */
package com.MitaZa.Virnauta;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;

import com.MitaZa.Common.CustomActivity.CustomActivityWizardBase;
import com.MitaZa.Common.image2.PhotoPicker;
import com.MitaZa.Virnauta.config.AppConfig;
import com.MitaZa.Virnauta.config.ResourceIds;
import com.MitaZa.Virnauta.view.ConfigStore;
import com.MitaZa.Virnauta.contact.MissionWebService;

public class Mission_Wizard extends CustomActivityWizardBase {

	public Mission_Wizard() {
		super(R.layout.missionwizard, 2, R.id.movenext, R.id.moveback, R.id.finish, R.id.cancel, R.string.mission_save_caption, new ConfigStore(), new AppConfig(), new ResourceIds(), Boolean.FALSE);
		
		setWizardHost(new MissionWizardListener(this));
	}
	
	EditText nameField;
	EditText descriptionField;
	EditText trainingDateField;
	EditText departureDateField;
	ImageView photoIcon;
	ImageView enabledIcon;
	ImageView disabledIcon;
	Boolean photoChanged = false;
	Boolean editable = false;
	
	MissionWebService missionStore;
	PhotoPicker photoPicker;
	
	int missionIndex;
	
	static void selectPhoto(final Mission_Wizard wizard, final Activity activity, final Boolean capture) {
		try {
			// false opens the picker dialog and true starts capture. A null capture fails on
			// unboxing and is only logged.
			if(!capture) {
				wizard.photoPicker.showPickerDialog(activity);
			}
			else {
				wizard.photoPicker.startCapture(activity);
			}
		}
		catch(Exception error) {
			error.printStackTrace();
		}
	}
	
	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
    	try {
    		// Every result goes to the picker whatever its request code. If photoPicker is null,
    		// the exception is just logged.
    		photoPicker.onActivityResult(requestCode, resultCode, data);
    	}
    	catch(Exception error) {
    		error.printStackTrace();
    	}
    }

	@Override
	public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
		try {
			// Only the request code and grant results reach the picker; the permission names are
			// not passed on.
			photoPicker.onRequestPermissionsResult(requestCode, grantResults);
		}
		catch(Exception error) {
			error.printStackTrace();
		}
	}
}
