package com.MitaZa.Virnauta;

import android.view.View;

/** tos click listener.
 */
final class TosClickListener implements View.OnClickListener {
    final InitWizardCallback parent;

    /**
     * injected by parent.
     * @param owner wizard callback
     */
    TosClickListener(final InitWizardCallback owner) {
        this.parent = owner;
    }

    @Override
    public void onClick(final View v) {
        try {
            Init_Wizard.startActivityTask(parent.wizard);
        } catch (Exception ex) {
            //empty
        }
    }
}
