/*
 * Handles taps on the tosNo view that InitWizardCallback.initialize registers it on, calling
 * Init_Wizard.showDisabledIcon for the wizard with false and ignoring any exception.
 */
package com.MitaZa.Virnauta;

import android.view.View;

/** click listener.
 */
final class TosNoClickListener implements View.OnClickListener {
    final InitWizardCallback parent;

    /**
     * injected by parent.
     * @param parent wizard callback
     */
    TosNoClickListener(final InitWizardCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(final View v) {
        try {
            // TosYesClickListener makes the same call with true; canGoNext later checks whether
            // the tosYes view is visible.
            Init_Wizard.showDisabledIcon(parent.wizard, Boolean.FALSE);
        } catch (Exception ex) {
            //empty
        }
    }
}
