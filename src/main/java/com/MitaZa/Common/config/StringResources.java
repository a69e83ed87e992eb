/*
 * Keeps one cached resource name and a set of integer id getters that subclasses override to point
 * shared screen code at their own resources. loadResourceName resolves getResourceId() through the
 * Context and stores the text, and getResourceName then returns it.
 */
package com.MitaZa.Common.config;

import android.content.Context;

// Every id getter returns -1 unless a subclass supplies a resource id.
public class StringResources {

	/**
	 * Null until loadResourceName has run.
	 */
	private String resourceName;
	
	public final void loadResourceName(Context context) {
		// Call only on a subclass that overrides getResourceId: with the base value -1,
		// Context.getString finds no such resource and throws Resources.NotFoundException. Each
		// call reads the string again and replaces the cached value.
		resourceName = context.getString(getResourceId());
	}
	
	/**
	 * The base value -1 is not a resource id, so any subclass that calls loadResourceName must
	 * override this.
	 */
	public int getResourceId() {
		return -1;
	}
	
	/**
	 * Returns null until loadResourceName has been called once.
	 */
	public final String getResourceName() {
		return resourceName;
	}

	public int getNoId() {
		return -1;
	}

	public int getTitleDetailId() {
		return -1;
	}

	public int getPhotoId() {
		return -1;
	}

	public int getPhotoChangeId() {
		return -1;
	}

	public int getSaveId() {
		return -1;
	}

	public int getDetailId() {
		return -1;
	}

	public int getMessageTextId() {
		return -1;
	}

	public int getMessageSendId() {
		return -1;
	}

	public int getMessagePhotoId() {
		return -1;
	}

	public int getMainBarId() {
		return -1;
	}

	public int getCaptureCameraId() {
		return -1;
	}

	public int getCaptureGalleryId() {
		return -1;
	}

	public int getMenuIconsId() {
		return -1;
	}

	public int getWizardCloseYesId() {
		return -1;
	}

	public int getWizardCloseNoId() {
		return -1;
	}

	public int getReviewLaterId() {
		return -1;
	}

	public int getReviewNeverId() {
		return -1;
	}

	public int getReviewMakeId() {
		return -1;
	}

	public int getHuaweiLaterId() {
		return -1;
	}

	public int getHuaweiNeverId() {
		return -1;
	}

	public int getHuaweiMakeId() {
		return -1;
	}

	public int getLoginAnimDrawable() {
		return -1;
	}

	public int getGeneralLoginUserString() {
		return -1;
	}

	public int getGeneralLoginPasswordString() {
		return -1;
	}

	public int getClosingMessageString() {
		return -1;
	}

	public int getAppNameString() {
		return -1;
	}

	public int getWsTaskDialogLayout() {
		return -1;
	}

	/**
	 * The base ignores index and returns -1 for every value of it. An override can return a
	 * different icon for each index.
	 */
	public int getNotificationIcon(int index) {
		return -1;
	}
	
	public int getSplashAboutDetailString() {
		return -1;
	}

	public int getWsSendingErrorString() {
		return -1;
	}

	public int getMyDataSaveCaptionString() {
		return -1;
	}

	public int getCaptureChooserCaptionString() {
		return -1;
	}

	public int getMainLayout() {
		return -1;
	}

	public int getCustomDialogLayout() {
		return -1;
	}

	public int getSplashLayout() {
		return -1;
	}

	public int getMyDataViewLayout() {
		return -1;
	}

	public int getScreenViewLayout() {
		return -1;
	}

	public int getMessageViewLayout() {
		return -1;
	}

	public int getCaptureDialogLayout() {
		return -1;
	}

	public int getWizardCloseLayout() {
		return -1;
	}

	public int getReviewDialogLayout() {
		return -1;
	}

	public int getHuaweiCheckLayout() {
		return -1;
	}

	public int getLoginProgressId() {
		return -1;
	}

	public int getMenuId() {
		return -1;
	}
	
	public int getListViewSheetId() {
		return -1;
	}

	public int getOptionsBarId() {
		return -1;
	}
	
	public int getReconnectionBarId() {
		return -1;
	}

	public int getReconnectIconId() {
		return -1;
	}
	
	public int getLoginBarId() {
		return -1;
	}
	
	public int getLogoId() {
		return -1;
	}

	public int getMyDataId() {
		return -1;
	}

	public int getMyDataCaptionId() {
		return -1;
	}

	public int getAboutId() {
		return -1;
	}

	public int getAboutCaptionId() {
		return -1;
	}
	
	public int getTitleId() {
		return -1;
	}

	public int getQuestionId() {
		return -1;
	}
	
	public int getYesId() {
		return -1;
	}
	
}
