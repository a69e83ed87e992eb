/*
 * Click handler on the wizard's enabled icon: it hides that icon and shows the disabled one, so
 * isCompleted later reads the mission as not enabled.
 */
package com.MitaZa.Virnauta;

import android.view.View;

final class MissionEnabledCheckClickListener implements View.OnClickListener {
    final MissionWizardListener wizard;

    MissionEnabledCheckClickListener(MissionWizardListener listener) {
        this.wizard = listener;
    }

    @Override
    public final void onClick(View v) {
        try{
            // Any exception here, such as icons not yet bound by initialize, is silently dropped.
            wizard.wizard.enabledIcon.setVisibility(View.GONE);
            wizard.wizard.disabledIcon.setVisibility(View.VISIBLE);
        }catch(Exception ex){
        }
    }
}
