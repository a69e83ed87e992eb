/*
 * Drives a two-page account setup wizard for the Init_Wizard activity. initialize finds the views,
 * creates the DeviceAccountWebService store and attaches the TOS click listeners. validate loads
 * the account's starting data into that store, and save copies the store's name, last name and
 * email into the edit fields. canGoNext and canSave block page changes with a warning toast, and
 * isCompleted sends the edited fields back through updateDeviceAccount. The other methods read the
 * views and the store that initialize assigns on the wizard, so initialize has to run first.
 */
package com.MitaZa.Virnauta;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.MitaZa.Common.CustomActivity.WizardHost;
import com.MitaZa.Common.ui.ToastHelper;
import com.MitaZa.Virnauta.contact.DeviceAccountWebService;

/** wizard callback.
 */
final class InitWizardCallback implements WizardHost {
    /**
     * Owning activity; every view, the store and the session values (token, account id, cache dir)
     * are read from or written to its fields.
     */
    final Init_Wizard wizard;

    /**
     * injected by parent.
     * @param parent init wizard
     */
    InitWizardCallback(final Init_Wizard parent) {
        this.wizard = parent;
    }

    @Override
    public int getStepState(final int index) {
        // Returns whatever icon id the wizard's resource table maps this step index to.
        return wizard.getResourceIds().getNotificationIcon(index);
    }

    @Override
    public Boolean canGoNext(final int position, final ToastHelper toastHelper) {
        // Starts false, so an exception from any check below leaves the wizard on the current
        // page.
        boolean result = Boolean.FALSE;

        try {
            // Page 1 only passes when the tosYes image (enabledIcon) is visible; for example, if
            // it is GONE, the warning is shown and false is returned; every other position passes.
            if (position == 1) {
                if (wizard.enabledIcon.getVisibility() != View.VISIBLE) {
                    toastHelper.showWarning(wizard.getBaseContext(), wizard.getResources().getString(R.string.Init_tos_error_caption));
                } else {
                    result = Boolean.TRUE;
                }
            } else {
                result = Boolean.TRUE;
            }
        } catch (final Exception ex) {
            ex.printStackTrace();
        } catch (final Throwable ex) {
            ex.printStackTrace();
        }

        return result;
    }

    @Override
    public void initialize() {
        // enabledIcon and disabledIcon are the same views that the TosYes and TosNo listeners are
        // attached to further down.
        wizard.enabledIcon = (ImageView) wizard.findViewById(R.id.tosYes);
        wizard.disabledIcon = (ImageView) wizard.findViewById(R.id.tosNo);

        wizard.nameField = (EditText) wizard.findViewById(R.id.titleName);
        wizard.lastNameField = (EditText) wizard.findViewById(R.id.titleLastName);
        wizard.emailField = (EditText) wizard.findViewById(R.id.titleEmail);

        // The store is built from the wizard's cipher and resource ids, and is later used by both
        // validate and isCompleted.
        wizard.initStore = new DeviceAccountWebService(wizard.getCipher(), wizard.getResourceIds());

        wizard.getResourceIds().loadResourceName(wizard.getBaseContext());

        // Each listener holds this callback and reaches the activity through its wizard field.
        wizard.findViewById(R.id.tosYes).setOnClickListener(new TosYesClickListener(this));
        wizard.findViewById(R.id.tosNo).setOnClickListener(new TosNoClickListener(this));
        wizard.findViewById(R.id.titleviewTOS).setOnClickListener(new TosClickListener(this));
    }

    @Override
    public void setPageLayoutIds(final int[] ids) {
        try {
            // Fills the caller's array in place; an array shorter than two throws, which is caught
            // here and leaves it partly filled.
            ids[0] = R.id.step1;
            ids[1] = R.id.step2;
        } catch (final Exception ex) {
            ex.printStackTrace();
        } catch (final Throwable ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public Boolean validate() {
        Boolean result = Boolean.FALSE;
        try {
            // The loaded values are read back by save; if loading throws, false is returned.
            wizard.initStore.loadInitData(wizard.getExternalCacheDir(), wizard.getToken(), wizard.getAccountId());

            result = Boolean.TRUE;
        } catch (final Exception ex) {
            ex.printStackTrace();
        } catch (final Throwable ex) {
            ex.printStackTrace();
        }

        return result;
    }

    @Override
    public Boolean canSave(final int position, final ToastHelper toastHelper) {
        boolean result = Boolean.FALSE;
        try {
            // Position 2 requires all three fields non-blank after trimming, checked in the order
            // name, last name, email, with one warning each.
            if (position == 2) {
                if (wizard.nameField.getText().toString().trim().length() == 0) {
                    toastHelper.showWarning(wizard.getBaseContext(), wizard.getResources().getString(R.string.mydata_name_error_caption));
                } else if (wizard.lastNameField.getText().toString().trim().length() == 0) {
                    toastHelper.showWarning(wizard.getBaseContext(), wizard.getResources().getString(R.string.mydata_lastName_error_caption));
                } else if (wizard.emailField.getText().toString().trim().length() == 0) {
                    toastHelper.showWarning(wizard.getBaseContext(), wizard.getResources().getString(R.string.mydata_email_error_caption));
                } else {
                    result = Boolean.TRUE;
                }

            } else {
                result = Boolean.TRUE;
            }
        } catch (final Exception ex) {
            ex.printStackTrace();
        } catch (final Throwable ex) {
            ex.printStackTrace();
        }

        return result;
    }

    @Override
    public void save() {
        try {
            // Fills the edit fields from the data that validate loaded, so the user edits the
            // stored values.
            wizard.nameField.setText(wizard.initStore.getName());
            wizard.lastNameField.setText(wizard.initStore.getLastName());
            wizard.emailField.setText(wizard.initStore.getEmail());
        } catch (final Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public Boolean canGoBack() {
        return Boolean.TRUE;
    }

    @Override
    public Boolean hasUnsavedChanges() {
        // Always true, so the host treats this wizard as having changes to keep.
        return Boolean.TRUE;
    }

    @Override
    public Boolean isCompleted() {
        try {
            // Each field is read in its own try so that one unreadable field is sent as an empty
            // string instead of aborting the whole update.
            String name = "";
            String lastName = "";
            String email = "";

            try {
                name = wizard.nameField.getText().toString();
            } catch (final Exception ex) {
                //empty
            }

            try {
                lastName = wizard.lastNameField.getText().toString();
            } catch (final Exception ex) {
                //empty
            }

            try {
                email = wizard.emailField.getText().toString();
            } catch (final Exception ex) {
                //empty
            }

            // The service's answer is the completion result; the raw, untrimmed text is sent,
            // although canSave checked it trimmed.
            return wizard.initStore.updateDeviceAccount(wizard.getExternalCacheDir(), wizard.getToken(), wizard.getAccountId(), name, lastName, email);
        } catch (final Exception ex) {
            ex.printStackTrace();
        } catch (final Throwable ex) {
            ex.printStackTrace();
        }

        // Reached only after an exception, so any failure counts as not completed.
        return Boolean.FALSE;
    }
}
