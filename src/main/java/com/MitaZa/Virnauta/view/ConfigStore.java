/*
 * Routes the two toast hooks to layouts: showAlert shows the text with the ok layout and
 * showWarning with the error layout, both through the inherited showLayoutToast.
 */
package com.MitaZa.Virnauta.view;

import android.content.Context;

import com.MitaZa.Common.ui.ToastHelper;
import com.MitaZa.Virnauta.R;

/**
 * Toast wrapper for displaying custom layout messages.
 */
public final class ConfigStore extends ToastHelper {

	@Override
	public final void showAlert(Context context, String s) {
		super.showLayoutToast(context, s, R.layout.mycustom_toast_ok);
	}

	@Override
	public final void showWarning(Context context, String s) {
		super.showLayoutToast(context, s, R.layout.mycustom_toast_error);
	}
}
