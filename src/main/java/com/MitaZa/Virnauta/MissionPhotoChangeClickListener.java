package com.MitaZa.Virnauta;

import android.view.View;

/**
 * Opens the photo change flow from the wizard; exceptions are swallowed so a failed open does
 * nothing.
 */
final class MissionPhotoChangeClickListener implements View.OnClickListener {
    final MissionWizardListener wizard;

    MissionPhotoChangeClickListener(MissionWizardListener listener) {
        this.wizard = listener;
    }

    @Override
    public final void onClick(View v) {
        try{
            //If the click is on the change photo button, call to change photo
            Mission_Wizard.selectPhoto(wizard.wizard, wizard.wizard, false);
        }catch(Exception ex){
        }
    }
}
