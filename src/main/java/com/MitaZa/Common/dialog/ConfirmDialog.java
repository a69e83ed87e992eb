/*
 * Shows a title-less yes/no dialog with caller-supplied title, question and button texts, and
 * calls ConfirmListener.onYes only for the yes button. The layout comes from StringResources, but
 * the view ids come from the app's R class, so that layout must define title, question, yes and
 * no. Any click dismisses the dialog.
 */
package com.MitaZa.Common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.MitaZa.Virnauta.R;

public class ConfirmDialog extends Dialog implements View.OnClickListener {

	com.MitaZa.Common.config.StringResources resources;
	protected ConfirmListener listener;
	private String title;
	private String question;
	private String yesText;
	private String noText;
	private int titleId;
	private int questionId;
	private int yesId;
	private int noId;

	private TextView titleView;
	private TextView questionView;
	private TextView yesButton;
	private TextView noButton;

	public ConfirmDialog(Activity activity, String title, String question,
			String yes, String no, com.MitaZa.Common.config.StringResources resources) {
		super(activity);
		this.title = title;
		this.question = question;
		yesText = yes;
		noText = no;
		this.resources = resources;
		// Ids are fixed at construction so they are ready when onCreate looks the views up.
		initIds();
	}

	public final void initIds() {
		titleId = R.id.title;
		questionId = R.id.question;
		yesId = R.id.yes;
		noId = R.id.no;
	}

	public final void setListener(ConfirmListener value) {
		this.listener = value;
	}

	@Override
	public void onClick(View v) {
		// The no button only dismisses; a listener must be set before yes is pressed.
		if (v.getId() == yesId) {
			listener.onYes();
		}
		dismiss();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(resources.getCustomDialogLayout());

		titleView = (TextView) findViewById(titleId);
		questionView = (TextView) findViewById(questionId);
		yesButton = (TextView) findViewById(yesId);
		noButton = (TextView) findViewById(noId);

		yesButton.setOnClickListener(this);
		noButton.setOnClickListener(this);

		// The constructor's texts replace whatever text the layout defines.
		titleView.setText(title);
		questionView.setText(question);
		yesButton.setText(yesText);
		noButton.setText(noText);
	}

}
