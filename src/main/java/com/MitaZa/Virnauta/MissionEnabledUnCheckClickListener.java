/*
 * Click handler on the wizard's disabled icon: it shows the enabled icon and hides the disabled
 * one, so isCompleted later reads the mission as enabled.
 */
package com.MitaZa.Virnauta;

import android.view.View;

final class MissionEnabledUnCheckClickListener implements View.OnClickListener {
    final MissionWizardListener wizard;

    MissionEnabledUnCheckClickListener(MissionWizardListener listener) {
        this.wizard = listener;
    }

    @Override
    public final void onClick(View v) {
        try{
            // Any exception here, such as icons not yet bound, is silently dropped.
            wizard.wizard.enabledIcon.setVisibility(View.VISIBLE);
            wizard.wizard.disabledIcon.setVisibility(View.GONE);
        }catch(Exception ex){
        }
    }
}
