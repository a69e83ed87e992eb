/*
 * Implements the WizardHost callbacks for a two-page mission form, and all state lives in fields
 * of the Mission_Wizard it wraps. initialize must run first: it binds the widgets, reads the
 * intent extras, builds missionStore and photoPicker and wires the click listeners that the other
 * callbacks depend on. canGoNext gates page 1 on having a photo and canSave gates page 2 on
 * non-empty text fields. save copies the store's current values into the widgets, while
 * isCompleted reads the widgets back and sends either an add or an update through missionStore.
 */
package com.MitaZa.Virnauta;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.MitaZa.Common.CustomActivity.WizardHost;
import com.MitaZa.Common.image.ImageLoader;
import com.MitaZa.Common.image2.PhotoPicker;
import com.MitaZa.Common.ui.ToastHelper;
import com.MitaZa.Virnauta.contact.MissionWebService;

/**
 * Wizard callbacks for creating or editing a mission; editable selects edit mode and photoChanged
 * records that a new photo was picked.
 */
final class MissionWizardListener implements WizardHost {
    /**
     * The activity whose widgets, flags and services every callback here reads and writes.
     */
    final Mission_Wizard wizard;

    MissionWizardListener(Mission_Wizard wizard) {
        this.wizard = wizard;
    }

    @Override
    public final int getStepState(int paramInteger){
        // Delegates to the resource ids: the step number goes to getNotificationIcon unchanged.
        return wizard.getResourceIds().getNotificationIcon(paramInteger);
    }

    @Override
    public final Boolean canGoNext(int paramInteger, ToastHelper paramToastHelper) {
        try {
            // Only step 1 is checked; any other step falls through to return true. Example: a new
            // mission (editable false) with no picked photo warns and returns false at step 1,
            // while edit mode passes even without a new photo.
            switch (paramInteger) {
                case 1:
                    //If there is no photo assigned, the user can't go to step 2
                    if ((wizard.photoChanged == false) && (wizard.editable == false)) {
                        paramToastHelper.showWarning(wizard.getBaseContext(), wizard.getResources().getString(R.string.mission_photo_error_caption));
                        return false;
                    }
            }
            return true;
        } catch (Exception e) {
            // On any exception the trace is printed and control reaches the final return false,
            // which blocks the move forward.
            e.printStackTrace();
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
        return false;
    }

    @Override
    public final void initialize() {
        // These widgets must be bound before canSave, save or isCompleted run, because all of them
        // dereference these fields.
        wizard.photoIcon = (ImageView) wizard.findViewById(R.id.photo);
        wizard.nameField = (EditText) wizard.findViewById(R.id.titleTitle);
        wizard.descriptionField = (EditText) wizard.findViewById(R.id.titleBody);
        wizard.trainingDateField = (EditText) wizard.findViewById(R.id.trainingDate);
        wizard.departureDateField = (EditText) wizard.findViewById(R.id.departureDate);
        wizard.enabledIcon = (ImageView) wizard.findViewById(R.id.enabledCheck);
        wizard.disabledIcon = (ImageView) wizard.findViewById(R.id.enabledUnCheck);
        //Take parameters
        Intent intent = wizard.getIntent();
        // With no extras at all, missionIndex and editable keep their previous values instead
        // of being reset.
        if (intent.getExtras() != null) {
            //Id of the mission
            if (intent.getExtras().containsKey("idMission")) {
                // missionIndex keeps its earlier value when the extras have no idMission key.
                wizard.missionIndex = intent.getExtras().getInt("idMission");
            }
            //isModify tells whether an existing mission is being edited
            if (intent.getExtras().containsKey("isModify")) {
                // Example: extras with idMission but no isModify give editable false, so the
                // wizard runs in create mode even though an id was passed.
                wizard.editable = intent.getExtras().getBoolean("isModify");
            } else {
                wizard.editable = false;
            }
        }


        // A new store is built with the wizard's cipher each time initialize runs, which drops any
        // mission loaded before.
        wizard.missionStore = new MissionWebService(wizard.getCipher());


        wizard.getResourceIds().loadResourceName(wizard.getBaseContext());

        wizard.photoPicker = new PhotoPicker(960, 480, wizard, wizard.getConfig(), wizard.getResourceIds());
        // Picking a photo sets photoChanged and advances a page through MissionPhotoListener.
        wizard.photoPicker.setListener(new MissionPhotoListener(this));


        // Each listener holds this object and reaches the wizard through its wizard field.
        wizard.findViewById(R.id.photochange).setOnClickListener(new MissionPhotoChangeClickListener(this));
        wizard.findViewById(R.id.enabledCheck).setOnClickListener(new MissionEnabledCheckClickListener(this));
        wizard.findViewById(R.id.enabledUnCheck).setOnClickListener(new MissionEnabledUnCheckClickListener(this));
    }
    @Override
    public final void setPageLayoutIds(int[] paramArray) {
        try {
            // The array needs at least two slots; a shorter one throws on the second write, which
            // is caught and printed, leaving the array partly filled.
            paramArray[0] = R.id.step1;
            paramArray[1] = R.id.step2;
        } catch (Exception ex) {
            ex.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public final Boolean validate() {
        try {
            // Only edit mode calls getMission, using missionIndex. Its result is not checked, so
            // true comes back unless the call throws.
            if (wizard.editable) {
                wizard.missionStore.getMission(wizard.getExternalCacheDir(), wizard.getToken(),wizard.getAccountId(),
                        wizard.missionIndex);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
        return false;
    }

    @Override
    public final Boolean canSave(int paramInteger, ToastHelper paramToastHelper) {
        try {
            // Only page 2 is checked. Fields are tested in order and the first one that is empty
            // after trim shows its warning and stops the check. For example, a title of "  " trims
            // to length 0 and gets the title warning.
            switch (paramInteger) {
                case 2:
                    if (wizard.nameField.getText().toString().trim().length() == 0) {
                        paramToastHelper.showWarning(wizard.getBaseContext(), wizard.getResources().getString(R.string.mission_title_error_caption));
                        return false;
                    }

                    if (wizard.descriptionField.getText().toString().trim().length() == 0) {
                        paramToastHelper.showWarning(wizard.getBaseContext(), wizard.getResources().getString(R.string.mission_body_error_caption));
                        return false;
                    }

                    // The dates are only checked for being non-empty; their format is not checked.
                    if (wizard.trainingDateField.getText().toString().trim().length() == 0) {
                        paramToastHelper.showWarning(wizard.getBaseContext(), wizard.getResources().getString(R.string.mission_trainingdate_error_caption));
                        return false;
                    }

                    if (wizard.departureDateField.getText().toString().trim().length() == 0) {
                        paramToastHelper.showWarning(wizard.getBaseContext(), wizard.getResources().getString(R.string.mission_departuredate_error_caption));
                        return false;
                    }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
        return false;
    }

    @Override
    public final void save() {
        try {
            // Values flow from the store into the form, not the other way. The stored enabled flag
            // is shown by making exactly one of the two icons visible.
            wizard.nameField.setText(wizard.missionStore.getTitle());
            wizard.descriptionField.setText(wizard.missionStore.getBody());
            wizard.trainingDateField.setText(wizard.missionStore.getTrainingDate());
            wizard.departureDateField.setText(wizard.missionStore.getDepartureDate());
            if (wizard.missionStore.getEnabled()) {
                wizard.enabledIcon.setVisibility(View.VISIBLE);
                wizard.disabledIcon.setVisibility(View.GONE);
            } else {
                wizard.enabledIcon.setVisibility(View.GONE);
                wizard.disabledIcon.setVisibility(View.VISIBLE);
            }
            if (wizard.editable) {
                // The stored photo is loaded only in edit mode; in create mode photoIcon keeps
                // whatever bitmap the picker set.
                new ImageLoader(wizard, wizard.getBaseContext(), wizard.photoIcon, wizard.missionStore.getPhoto(), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public final Boolean canGoBack(){
        // Always true, so going back is never blocked.
        return true;
    }

    @Override
    public final Boolean hasUnsavedChanges(){
        // Always true, whatever the form holds.
        return true;
    }

    @Override
    public final Boolean isCompleted() {
        try {
            // The enabled flag is not a stored boolean: it is derived from which icon is visible,
            // and that is set by save and by the check and uncheck listeners.
            Boolean enableEntry = wizard.enabledIcon.getVisibility() == View.VISIBLE;

            if (!wizard.editable) {
                // Create mode sends every field and the picker's image bytes in one addMission
                // call and returns its result.
                return wizard.missionStore.addMission(wizard.getExternalCacheDir(), wizard.getToken(), wizard.getAccountId(), wizard.nameField.getText().toString(),
                        wizard.descriptionField.getText().toString(), wizard.trainingDateField.getText().toString(), wizard.departureDateField.getText().toString(), enableEntry, wizard.photoPicker.getImageBytes());
            } else {
                if (wizard.photoChanged) {
                    // In edit mode the photo goes up through a separate changePhoto call only when
                    // photoChanged is set. That call's result is not checked, so the value
                    // returned comes from updateMission alone.
                    wizard.missionStore.changePhoto(wizard.getExternalCacheDir(), wizard.getToken(), wizard.missionIndex, wizard.photoPicker.getImageBytes());
                }
                return wizard.missionStore.updateMission(wizard.getExternalCacheDir(), wizard.getToken(), wizard.getAccountId(), wizard.missionIndex,
                        wizard.nameField.getText().toString(), wizard.descriptionField.getText().toString(), wizard.trainingDateField.getText().toString(), wizard.departureDateField.getText().toString(), 
						enableEntry);
            }
        } catch (Exception e) {
            // Any exception makes isCompleted return false.
            e.printStackTrace();
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
        return false;
    }

}
