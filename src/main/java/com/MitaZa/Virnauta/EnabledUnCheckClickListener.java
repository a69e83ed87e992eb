package com.MitaZa.Virnauta;

import android.view.View;

/** enabled un check click listener.
 */
final class EnabledUnCheckClickListener implements View.OnClickListener {
    final OneEntityWizardCallback parent;

    /**
     * injected by parent.
     * @param parent wizard callback
     */
    EnabledUnCheckClickListener(final OneEntityWizardCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(final View v) {
        try {
            parent.setEntityEnabled(Boolean.TRUE);
        } catch (final Exception ex) {
            // empty
        }
    }
}
