/*
 * Click handler for the back image that calls previousPage on the wizard, dropping any exception
 * it throws.
 */
package com.MitaZa.Common.CustomActivity;

import android.view.View;

final class WizardPrevClickListener implements View.OnClickListener {
	final CustomActivityWizardBase wizard;

    WizardPrevClickListener(CustomActivityWizardBase ca) {
        this.wizard = ca;
    }

    public final void onClick(View v) {
    	try {
        	this.wizard.previousPage();
    	} catch(Exception ex) {
    	}
    }
}
