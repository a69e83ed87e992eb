/*
 * Contract that CustomActivityWizardBase calls: setup, receiving the page layout ids, per-step
 * state, validation and saving, and checks for completion, for unsaved changes, and for moving
 * back, moving forward or saving from a given page.
 */
package com.MitaZa.Common.CustomActivity;

public abstract interface WizardHost {
    public abstract void initialize();

    public abstract void setPageLayoutIds(int[] paramArrayOfInt);

    public abstract int getStepState(int paramInt);

    public abstract Boolean validate();

    public abstract void save();

    public abstract Boolean isCompleted();

    public abstract Boolean hasUnsavedChanges();

    public abstract Boolean canGoBack();

    public abstract Boolean canSave(int paramInt, com.MitaZa.Common.ui.ToastHelper toastHelper);

    public abstract Boolean canGoNext(int paramInt, com.MitaZa.Common.ui.ToastHelper toastHelper);
}
