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

	com.MitaZa.Common.settings.LayoutSettings settings;
	private String title;
	private String message;
	private Activity activity;

	private TextView confirmButton;
	private TextView cancelButton;

	public MessageDialog(Activity activity1, String title1, String message1,
		com.MitaZa.Common.settings.LayoutSettings appSettings) {
		super(activity1);
		activity = activity1;
		title = title1;
		message = message1;
		settings = appSettings;
	}

	@Override
	public final void onClick(View v) {
		// Yes ends the activity without dismissing first; any other clicked view only dismisses.
		if (v.getId() == settings.getQuestionYesId()) {
			activity.finish();
		} else {
			dismiss();
		}
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(settings.getQuestionLayout());

		// All four ids must exist in the question layout, or the view setup below throws.
		TextView titleView = (TextView) findViewById(settings.getQuestionTitleId());
		TextView questionView = (TextView) findViewById(settings.getQuestionTextId());
		confirmButton = (TextView) findViewById(settings.getQuestionYesId());
		cancelButton = (TextView) findViewById(settings.getQuestionNoId());

		confirmButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);

		titleView.setText(title);
		questionView.setText(message);
	}

}
