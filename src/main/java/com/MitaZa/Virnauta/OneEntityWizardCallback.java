/*
 * Drives the two-page wizard that creates or edits one entity in OneEntity_Wizard. initialize
 * reads the launching intent to choose between adding and editing, then builds the
 * OneEntityService store, the photo picker and the click listeners. validate loads the existing
 * entity only in edit mode, and save copies its title, body, enabled state and photo into the
 * views. isCompleted then either updates the entity (uploading the photo first if it changed) or
 * adds a new one. The enabled flag is kept only as which of the two icons is visible, so
 * setEntityEnabled and save write it that way and isCompleted reads it back the same way.
 */
package com.MitaZa.Virnauta;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.MitaZa.Common.CustomActivity.WizardHost;
import com.MitaZa.Common.image.ImageLoader;
import com.MitaZa.Common.image2.PhotoPicker;
import com.MitaZa.Common.ui.ToastHelper;
import com.MitaZa.Virnauta.contact.OneEntityService;

/** wizard callback.
 */
final class OneEntityWizardCallback implements WizardHost {
    /**
     * Owning activity; its fields hold the views, the store, the picker and the flags editable,
     * photoChanged and entityIndex.
     */
    final OneEntity_Wizard wizard;

    /**
     * injected by parent.
     * @param parent one entity wizard
     */
    OneEntityWizardCallback(final OneEntity_Wizard parent) {
        this.wizard = parent;
    }

    @Override
    public int getStepState(final int index) {
        return wizard.getResourceIds().getNotificationIcon(index);
    }

    @Override
    public Boolean canGoNext(final int position, final ToastHelper toastHelper) {
        boolean result = Boolean.FALSE;
        try {
            if (position == 1) {
                // A new entity cannot leave page 1 without a picked photo, but an edited one can,
                // since it already has one. For example, with editable false and photoChanged
                // false the warning is shown and false is returned.
                if (!wizard.photoChanged && !wizard.editable) {
                    toastHelper.showWarning(wizard.getBaseContext(), wizard.getResources().getString(R.string.oneentity_photo_error_caption));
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
        wizard.photoIcon = (ImageView) wizard.findViewById(R.id.photo);
        wizard.nameField = (EditText) wizard.findViewById(R.id.titleTitle);
        wizard.descriptionField = (EditText) wizard.findViewById(R.id.titleBody);
        wizard.enabledIcon = (ImageView) wizard.findViewById(R.id.enabledCheck);
        wizard.disabledIcon = (ImageView) wizard.findViewById(R.id.enabledUnCheck);

        // With no extras at all, entityIndex and editable keep whatever values the activity
        // already had.
        Intent intent = wizard.getIntent();

        if (intent.getExtras() != null) {
            if (intent.getExtras().containsKey("idOneEntity")) {
                final Bundle extras = intent.getExtras();
                wizard.entityIndex = extras.getInt("idOneEntity");
            }

            // A missing "isModify" key means adding a new entity.
            if (intent.getExtras().containsKey("isModify")) {
                final Bundle extras = intent.getExtras();
                wizard.editable = extras.getBoolean("isModify");
            } else {
                wizard.editable = Boolean.FALSE;
            }
        }

        // The same store serves loading, adding, updating and photo changes.
        wizard.entityStore = new OneEntityService(wizard.getCipher());

        wizard.getResourceIds().loadResourceName(wizard.getBaseContext());

        // The picker is set up for 240 by 240 images; PhotoLoadCallback shows the picked bitmap
        // and marks the photo as changed.
        wizard.photoPicker = new PhotoPicker(240, 240, wizard, wizard.getConfig(), wizard.getResourceIds());
        wizard.photoPicker.setListener(new PhotoLoadCallback(this));

        wizard.findViewById(R.id.photochange).setOnClickListener(new PhotoChangeClickListener(this));
        // The listeners swap the state: tapping the visible enabledCheck icon disables, and
        // tapping enabledUnCheck enables.
        wizard.findViewById(R.id.enabledCheck).setOnClickListener(new EnabledCheckClickListener(this));
        wizard.findViewById(R.id.enabledUnCheck).setOnClickListener(new EnabledUnCheckClickListener(this));
    }

    @Override
    public void setPageLayoutIds(final int[] ids) {
        try {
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
            // In add mode nothing is loaded, and validation still succeeds.
            if (wizard.editable) {
                wizard.entityStore.loadOneEntity(wizard.getExternalCacheDir(), wizard.getToken(), wizard.getAccountId(), wizard.entityIndex);
            }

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
            if (position == 2) {
                // Page 2 needs a title and then a body that are non-blank after trimming, with one
                // warning per missing field; other pages pass.
                if (wizard.nameField.getText().toString().trim().length() == 0) {
                    toastHelper.showWarning(wizard.getBaseContext(), wizard.getResources().getString(R.string.oneentity_title_error_caption));
                } else if (wizard.descriptionField.getText().toString().trim().length() == 0) {
                    toastHelper.showWarning(wizard.getBaseContext(), wizard.getResources().getString(R.string.oneentity_body_error_caption));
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
            // In add mode the store holds no loaded entity, so the fields show whatever the
            // store's getters return.
            wizard.nameField.setText(wizard.entityStore.getTitle());
            wizard.descriptionField.setText(wizard.entityStore.getBody());

            if (wizard.entityStore.getEnabled()) {
                wizard.enabledIcon.setVisibility(View.VISIBLE);
                wizard.disabledIcon.setVisibility(View.GONE);
            } else {
                wizard.enabledIcon.setVisibility(View.GONE);
                wizard.disabledIcon.setVisibility(View.VISIBLE);
            }

            // Only an existing entity has a stored photo to load into photoIcon; a new one keeps
            // its picked bitmap.
            if (wizard.editable) {
                new ImageLoader(wizard, wizard.getBaseContext(), wizard.photoIcon,  wizard.entityStore.getPhoto(), Boolean.TRUE);
            }
        } catch (final Exception ex) {
            ex.printStackTrace();
        } catch (final Throwable ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public Boolean canGoBack() {
        return Boolean.TRUE;
    }

    @Override
    public Boolean hasUnsavedChanges() {
        return Boolean.TRUE;
    }

    @Override
    public Boolean isCompleted() {
        try {
            // The enabled state is taken from the icon's visibility, as set by setEntityEnabled or
            // save.
            final Boolean enabled = wizard.enabledIcon.getVisibility() == View.VISIBLE;

            if (wizard.editable) {
                // The photo is uploaded only when a new one was picked, and before the text
                // update; its result is not checked, so the update's result alone decides success.
                if (wizard.photoChanged) {
                    wizard.entityStore.changePhoto(wizard.getExternalCacheDir(), wizard.getToken(), wizard.entityIndex, wizard.photoPicker.getImageBytes());
                }

                return wizard.entityStore.updateOneEntity(wizard.getExternalCacheDir(), wizard.getToken(), wizard.getAccountId(), wizard.entityIndex, wizard.nameField.getText().toString(), wizard.descriptionField.getText().toString(), enabled);
            } else {
                // A new entity is created together with its photo bytes in one call.
                return wizard.entityStore.addOneEntity(wizard.getExternalCacheDir(), wizard.getToken(), wizard.getAccountId(), wizard.nameField.getText().toString(), wizard.descriptionField.getText().toString(), enabled, wizard.photoPicker.getImageBytes());
            }
        } catch (final Exception ex) {
            ex.printStackTrace();
        } catch (final Throwable ex) {
            ex.printStackTrace();
        }

        // Reached only after an exception, so any failure counts as not completed.
        return Boolean.FALSE;
    }

    /**
     * shows either the enabled or the disabled icon.
     * @param enabled whether the enabled icon is shown
     */
    void setEntityEnabled(final Boolean enabled) {
        // Exactly one of the two icons is left visible, which is the state isCompleted reads back.
        if (enabled) {
            wizard.enabledIcon.setVisibility(View.VISIBLE);
            wizard.disabledIcon.setVisibility(View.GONE);
        } else {
            wizard.enabledIcon.setVisibility(View.GONE);
            wizard.disabledIcon.setVisibility(View.VISIBLE);
        }
    }

}
