package com.MitaZa.Virnauta;

import android.view.View;

/** photo change click listener.
 */
final class PhotoChangeClickListener implements View.OnClickListener {
    final OneEntityWizardCallback parent;

    /**
     * injected by parent.
     * @param parent wizard callback
     */
    PhotoChangeClickListener(final OneEntityWizardCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(final View v) {
        try {
            OneEntity_Wizard.selectPhoto(parent.wizard, parent.wizard, Boolean.FALSE);
        } catch (final Exception ex) {
            //empty
        }
    }
}
