package com.MitaZa.Common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

/**
 * Message dialog whose yes button finishes the whole activity.
 */
public final class MessageDialog extends Dialog implements View.OnClickListener {

	com.MitaZa.Common.config.StringResources settings;
	private String title;
	private String message;
	private Activity activity;

	private TextView confirmButton;
	private TextView cancelButton;

	public MessageDialog(Activity activity1, String title1, String message1,
		com.MitaZa.Common.config.StringResources appSettings) {
		super(activity1);
		activity = activity1;
		title = title1;
		message = message1;
		settings = appSettings;
	}

	@Override
	public final void onClick(View v) {
		// Yes ends the activity without dismissing first; any other clicked view only dismisses.
		if (v.getId() == settings.getYesId()) {
			activity.finish();
		} else {
			dismiss();
		}
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(settings.getCustomDialogLayout());

		// All four ids must exist in the question layout, or the view setup below throws.
		TextView titleView = (TextView) findViewById(settings.getTitleId());
		TextView questionView = (TextView) findViewById(settings.getQuestionId());
		confirmButton = (TextView) findViewById(settings.getYesId());
		cancelButton = (TextView) findViewById(settings.getNoId());

		confirmButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);

		titleView.setText(title);
		questionView.setText(message);
	}

}
