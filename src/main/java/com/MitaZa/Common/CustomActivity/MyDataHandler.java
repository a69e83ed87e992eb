/*
 * Screen callbacks for the MyData activity. It binds the photo view and its click handlers, and
 * forwards item counts and permission checks to the list adapter. checkRecipient stores a changed
 * photo through the session before adding the entry. saveMessage reports whether the session holds
 * cached data for the activity, and refresh passes the session to the adapter.
 */
package com.MitaZa.Common.CustomActivity;

import android.widget.ImageView;

final class MyDataHandler implements MessageScreenCallbacks {
	final CustomActivityMyDataBase activity;

	MyDataHandler(CustomActivityMyDataBase cmdb) {
		this.activity = cmdb;
	}

    @Override
    public final int getItemCount(int iconId) {
		return this.activity.listAdapter.getPageState(iconId);
    }

    @Override
	public final Boolean checkPermission(com.MitaZa.Common.ui.ToastHelper toastHelper) {
		return this.activity.listAdapter.isAvailable(toastHelper);
	}

	@Override
	public final Boolean checkRecipient(String token, int accountId) {
		try {
			// Photo bytes are stored only when hasChanged is set, which ImageLoadCallback does
			// after a new image is shown.
			if(this.activity.hasChanged)
				this.activity.session.saveBytes(this.activity.getExternalFilesDir(null), this.activity.getToken(),
					this.activity.getAccountId(), this.activity.photoPicker.getImageBytes());

			return this.activity.listAdapter.addEntry(this.activity.session, token, accountId);
		} catch(Exception ex) {
			ex.printStackTrace();
		} catch(Throwable tx) {
			tx.printStackTrace();
		}

		// If anything throws, this reports failure.
		return false;
	}

	@Override
	public final void loadViews() {
		try {
			// The photo view and the change-photo control both open the picker, through
			// ImageClickListener and ActionClickListener.
			this.activity.photoView = (ImageView)this.activity.findViewById(this.activity.getResourceIds().getPhotoId());
			this.activity.findViewById(this.activity.getResourceIds().getPhotoId()).setOnClickListener(new ImageClickListener(this));
			this.activity.findViewById(this.activity.getResourceIds().getPhotoChangeId()).setOnClickListener(new ActionClickListener(this));
			
			// Views can be bound before an adapter exists, so the reload is skipped while it is
			// null.
			if (this.activity.listAdapter != null) {
				this.activity.listAdapter.reload();
			}
		} catch(Exception ex) {
			ex.printStackTrace();
		} catch(Throwable tx) {
			tx.printStackTrace();
		}
	}

	@Override
	public final Boolean saveMessage() {
		try {
			Boolean reloadBase = true;
			// The result follows isCached for the activity's token and account id; any exception
			// gives false.
			Boolean updateBase = this.activity.session.isCached(this.activity.getExternalFilesDir(null), this.activity.getToken(),
					this.activity.getAccountId());

			if (this.activity.listAdapter != null) {
				try {
					reloadBase = true;
				} catch (Exception e) {
					reloadBase = false;
				}
			}

			if (updateBase && reloadBase) 
				return true;

		} catch(Exception ex) {
			ex.printStackTrace();
		} catch(Throwable tx) {
			tx.printStackTrace();
		}

		return false;
	}

	@Override
	public final void refresh() {
		if (this.activity.listAdapter != null)
			this.activity.listAdapter.setData(this.activity.session);
	}
}
