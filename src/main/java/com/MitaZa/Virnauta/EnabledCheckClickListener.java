package com.MitaZa.Virnauta;

import android.view.View;

/** enabled check click listener.
 */
final class EnabledCheckClickListener implements View.OnClickListener {
    final OneEntityWizardCallback parent;

    /**
     * injected by parent.
     * @param owner wizard callback
     */
    EnabledCheckClickListener(final OneEntityWizardCallback owner) {
        this.parent = owner;
    }

    @Override
    public void onClick(final View v) {
        try {
            parent.setEntityEnabled(Boolean.FALSE);
        } catch (final Exception ex) {
            //empty
        }
    }
}
