/*
 * Shows a title-less message with yes and no buttons, taking the layout and ids from
 * StringResources. Yes finishes the host activity, and any other click closes only the dialog. No
 * listener is involved, and the button texts are whatever the layout holds.
 */
package com.MitaZa.Common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

public final class MessageDialog extends Dialog implements View.OnClickListener {

	com.MitaZa.Common.config.StringResources resources;
	private String title;
	private String message;
	private Activity activity;

	private TextView confirmButton;
	private TextView cancelButton;

	public MessageDialog(Activity activity, String title, String message,
		com.MitaZa.Common.config.StringResources resources) {
		super(activity);
		// The activity is kept so the yes button can finish it.
		this.activity = activity;
		this.title = title;
		this.message = message;
		this.resources = resources;
	}

	@Override
	public final void onClick(View v) {
		if (v.getId() == resources.getYesId()) {
			activity.finish();
		} else {
			dismiss();
		}
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(resources.getCustomDialogLayout());

		// The title and question views stay local because they are only written once, here.
		TextView titleView = (TextView) findViewById(resources.getTitleId());
		TextView questionView = (TextView) findViewById(resources.getQuestionId());
		confirmButton = (TextView) findViewById(resources.getYesId());
		cancelButton = (TextView) findViewById(resources.getNoId());

		confirmButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);

		titleView.setText(title);
		questionView.setText(message);
	}

}
