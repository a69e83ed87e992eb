/*
 * Supplies the contact screen's callbacks to the base message screen. loadViews binds the four
 * text fields on Contact_View and creates its ContactService. checkPermission validates the form
 * and warns about the first problem it finds, and checkRecipient submits the form through that
 * service. loadViews must run before the other two, because they read the fields it sets.
 */
package com.MitaZa.Virnauta;

import android.widget.TextView;

import com.MitaZa.Common.CustomActivity.MessageScreenCallbacks;
import com.MitaZa.Common.ui.ToastHelper;
import com.MitaZa.Virnauta.contact.ContactService;

final class ContactViewCallbacks implements MessageScreenCallbacks {

	ContactViewCallbacks(final Contact_View contactView) {
		this.contactView = contactView;
	}

	final Contact_View contactView;
	
	@Override
	public Boolean saveMessage() {
		return true;
	}

	@Override
	public int getItemCount(int position) {
		// Delegates to the view's ResourceIds notification icon lookup for the given position.
		return contactView.getResourceIds().getNotificationIcon(position);
	}

	@Override
	public void refresh() {
		
	}

	@Override
	public Boolean checkPermission(final ToastHelper toastHelper) {
		Boolean result = true;
		
		try {
			// Checks run in order title, body, email, so only the first failing one shows a toast.
			// Email is optional: "" passes, "a@b" passes, "ab" fails. Phone is not checked.
			if(contactView.title.getText().toString().length() == 0) {
				result = false;
				toastHelper.showWarning(contactView.getBaseContext(), contactView.getResources().getString(R.string.contact_title_error_caption));
			}
			else if(contactView.body.getText().toString().length() == 0) {
				result = false;
				toastHelper.showWarning(contactView.getBaseContext(), contactView.getResources().getString(R.string.contact_body_error_caption));
			}
			else if(contactView.email.getText().toString().length() > 0 && contactView.email.getText().toString().contains("@") == false) {
				result = false;
				toastHelper.showWarning(contactView.getBaseContext(), contactView.getResources().getString(R.string.contact_email_error_caption));
			}
		}
		catch(Exception error) {
			// Any exception, for example fields not yet bound by loadViews, counts as a failed
			// check without a toast.
			result = false;
			error.printStackTrace();
		}
		
		return result;
	}

	@Override
	public void loadViews() {
		contactView.title = (TextView) contactView.findViewById(R.id.contacttitle);
		contactView.body = (TextView) contactView.findViewById(R.id.body);
		contactView.email = (TextView) contactView.findViewById(R.id.email);
		contactView.phone = (TextView) contactView.findViewById(R.id.phone);
		// The service gets the activity's cipher, so getCipher must already be usable when the
		// views load.
		contactView.contactStore = new ContactService(contactView.getCipher());
	}

	@Override
	public Boolean checkRecipient(final String token, final int accountId) {
		Boolean result = true;
		
		try {
			// Sends the current text of all four fields, with the token and account id, using the
			// external cache dir. The service's boolean becomes the result, and any exception
			// turns it into false.
			result = contactView.contactStore.submitContact(contactView.getExternalCacheDir(), token, accountId, contactView.title.getText().toString(), contactView.body.getText().toString(), contactView.email.getText().toString(), contactView.phone.getText().toString());
		}
		catch(Exception error) {
			result = false;
			error.printStackTrace();
		}
		
		return result;
	}


}
