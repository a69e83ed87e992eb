package com.MitaZa.Virnauta;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.MitaZa.Common.CustomActivity.CustomActivityWizardBase;
import com.MitaZa.Common.task.ActivityTask;
import com.MitaZa.Virnauta.config.AppConfig;
import com.MitaZa.Virnauta.config.ResourceIds;
import com.MitaZa.Virnauta.view.ConfigStore;
import com.MitaZa.Virnauta.contact.DeviceAccountWebService;

public class Init_Wizard extends CustomActivityWizardBase {

	public Init_Wizard() {
		// The 2 is passed along with the navigation button ids; the same value is used by the
		// other wizards.
		super(R.layout.initwizard, 2, R.id.movenext, R.id.moveback, R.id.finish, R.id.cancel, R.string.Init_save_caption, new ConfigStore(), new AppConfig(), new ResourceIds(), Boolean.FALSE);
		
		setWizardHost(new InitWizardCallback(this));
	}
	
    EditText keyField;
    EditText secretField;
    EditText hostField;
    ImageView disabledIcon;
    ImageView enabledIcon;
    
    /**
     * Not set in this class.
     */
    DeviceAccountWebService initStore;
    
    /**
     * Failures of the task are dropped without a trace.
     */
    static void startActivityTask(final Init_Wizard wizard) {
    	try {
    		new ActivityTask(wizard).run();
    	}
    	catch(Exception error) {
    		
    	}
    }
    
    // Shows exactly one of the two state icons
    static void showDisabledIcon(final Init_Wizard wizard, final Boolean disabled) {
    	// Icons that aren't bound yet throw and are ignored, leaving both icons as they were.
    	try {
    		if(disabled) {
    			wizard.disabledIcon.setVisibility(View.VISIBLE);
    			wizard.enabledIcon.setVisibility(View.GONE);
    		}
    		else {
    			wizard.disabledIcon.setVisibility(View.GONE);
    			wizard.enabledIcon.setVisibility(View.VISIBLE);
    		}
    	}
    	catch(Exception error) {
    		
    	}
    }
}
