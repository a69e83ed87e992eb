/*
 * Maps the lookups of the shared StringResources base to this app's generated R constants, so
 * common code can get layouts, views, strings, colors and drawables without referring to R itself.
 * Each id is copied from R into a private field when an instance is created, and each overriding
 * getter returns its field unchanged. No field is reassigned anywhere in the class.
 * getNotificationIcon is the one getter with logic, choosing a drawable by notification type.
 */
package com.MitaZa.Virnauta.config;

import com.MitaZa.Virnauta.R;

public final class ResourceIds extends com.MitaZa.Common.config.StringResources {
    
    /**
     * Layout ids (R.layout) hold the int id of each layout resource, not an inflated view; a
     * caller still has to inflate them.
     */
    private int wsTaskDialogLayout = R.layout.wstaskdialog;

    private int mainLayout = R.layout.main;
    private int customDialogLayout = R.layout.customdialog;
    private int splashLayout = R.layout.splash;
    private int myDataViewLayout = R.layout.mydataview;
    private int screenViewLayout = R.layout.screenview;
    private int messageViewLayout = R.layout.messageview;

    /**
     * The photo-source, wizard-close and review layouts share their name prefix with the button
     * ids declared further down, such as customdialogcapturephotofrom_camera.
     */
    private int captureDialogLayout = R.layout.customdialogcapturephotofrom;
    private int wizardCloseLayout = R.layout.customdialogwizardclose;
    private int reviewDialogLayout = R.layout.customdialogreview;
    
    private int nPayDialogLayout = R.layout.customdialognpay;
    
    /**
     * This layout is paired with the later/never/make button ids declared further down under the
     * same customdialog prefix.
     */
    private int huaweiCheckLayout = R.layout.customdialoghuaweicheck;
    
    /**
     * View ids (R.id) are generated from the layout XML, so each referenced name must exist in
     * some layout or this class will not compile.
     */
    private int loginProgressId = R.id.loginprogress;
    
    
    private int menuId = R.id.menu;
    
    
    
        
    /**
     * The generated name ends in 1, so the XML id must be listviewsheet1 exactly.
     */
    private int listViewSheetId = R.id.listviewsheet1;

    private int optionsBarId = R.id.baroptions;

    private int reconnectionBarId = R.id.barreconnection;
    private int reconnectIconId = R.id.reconnecticon;

    private int loginBarId = R.id.barlogin;

    private int logoId = R.id.logo;
    private int myDataId = R.id.mydata;
    private int myDataCaptionId = R.id.mydata_caption;

    private int aboutId = R.id.about;
    private int aboutCaptionId = R.id.about_caption;
    
    /**
     * Title, question and yes/no view ids are read through getTitleId, getQuestionId, getYesId and
     * getNoId.
     */
    private int titleId = R.id.title;
    private int questionId = R.id.question;
    private int yesId = R.id.yes;
    private int noId = R.id.no;

    private int titleDetailId = R.id.title_detail;
    private int photoId = R.id.photo;
    private int photoChangeId = R.id.photochange;
    private int saveId = R.id.save;
    private int detailId = R.id.detail;
    private int mainContentId = R.id.MainContent;
    /**
     * Holds R.id.id, the view whose XML id is literally "id".
     */
    private int itemIdViewId = R.id.id;
    private int iconId = R.id.icon;
    private int textId = R.id.text;
    private int moreId = R.id.more;

    private int messageTextId  = R.id.messagetext;
    private int messageSendId = R.id.messagesend;
    private int messagePhotoId = R.id.messagephoto;

    private int mainBarId = R.id.barmain;

    /**
     * The capture, wizard-close and review button ids each carry the name of the layout that
     * declares them as a prefix.
     */
    private int captureCameraId = R.id.customdialogcapturephotofrom_camera;
    private int captureGalleryId = R.id.customdialogcapturephotofrom_gallery;

    private int menuIconsId = R.id.menuicons;

    private int wizardCloseYesId = R.id.customdialogwizardclose_yes;

    private int wizardCloseNoId = R.id.customdialogwizardclose_no;

    private int reviewLaterId = R.id.customdialogreview_later;
    private int reviewNeverId = R.id.customdialogreview_never;
    private int reviewMakeId = R.id.customdialogreview_make;

    private int nPayYesId = R.id.customdialognpay_yes;
    private int nPayNoId = R.id.customdialognpay_no;

    private int huaweiLaterId = R.id.customdialoghuaweicheck_later;
    private int huaweiNeverId = R.id.customdialoghuaweicheck_never;
    private int huaweiMakeId = R.id.customdialoghuaweicheck_make;

    private int loginAnimDrawable = R.drawable.loginanim;

    /**
     * String ids (R.string) are plain ints; callers still resolve them to text through the
     * platform's Resources.
     */
    private int generalLoginUserString = R.string.general_login_user;
    private int generalLoginPasswordString = R.string.general_login_password;
    private int closingMessageString = R.string.general_closing_message;

    private int appNameString = R.string.app_name;
    
    /**
     * Returned by getResourceId; it is the one field whose getter name does not match the field's
     * name.
     */
    private int appIdLanguageString = R.string.app_idlanguage;

    private int splashAboutDetailString = R.string.splash_about_detail;

    private int mainGpsTitleString = R.string.main_gps_title;
    private int mainGpsQuestionString = R.string.main_gps_question;
    private int mainGpsSettingsString = R.string.main_gps_settings;
    private int mainGpsCancelString = R.string.main_gps_cancel;

    private int wsSendingErrorString = R.string.ws_sending_error;

    private int myDataSaveCaptionString = R.string.mydata_save_caption;
    private int captureChooserCaptionString = R.string.customdialogcapturephotofrom_chooser_caption;

    /**
     * Color ids More_color1 to More_color6 are stored as resource ids, not as ARGB values.
     */
    private int moreColor1 = R.color.More_color1;
    private int moreColor2 = R.color.More_color2;
    private int moreColor3 = R.color.More_color3;
    private int moreColor4 = R.color.More_color4;
    private int moreColor5 = R.color.More_color5;
    private int moreColor6 = R.color.More_color6;

    /**
     * Every getter below overrides the base class and returns its field unchanged; the class is
     * final, so the final modifier on each method adds no further restriction.
     */
    @Override
    public final int getNoId() {
        return noId;
    }

    @Override
    public final int getTitleDetailId() {
        return titleDetailId;
    }

    @Override
    public final int getPhotoId() {
        return photoId;
    }

    @Override
    public final int getPhotoChangeId() {
        return photoChangeId;
    }

    @Override
    public final int getSaveId() {
        return saveId;
    }

    @Override
    public final int getDetailId() {
        return detailId;
    }

    @Override
    public final int getMessageTextId() {
        return messageTextId;
    }

    @Override
    public final int getMessageSendId() {
        return messageSendId;
    }

    @Override
    public final int getMessagePhotoId() {
        return messagePhotoId;
    }

    @Override
    public final int getMainBarId() {
        return mainBarId;
    }

    @Override
    public final int getCaptureCameraId() {
        return captureCameraId;
    }

    @Override
    public final int getCaptureGalleryId() {
        return captureGalleryId;
    }

    @Override
    public final int getMenuIconsId() {
        return menuIconsId;
    }

    @Override
    public final int getWizardCloseYesId() {
        return wizardCloseYesId;
    }

    @Override
    public final int getWizardCloseNoId() {
        return wizardCloseNoId;
    }

    @Override
    public final int getReviewLaterId() {
        return reviewLaterId;
    }

    @Override
    public final int getReviewNeverId() {
        return reviewNeverId;
    }

    @Override
    public final int getReviewMakeId() {
        return reviewMakeId;
    }

    @Override
    public final int getHuaweiLaterId() {
        return huaweiLaterId;
    }

    @Override
    public final int getHuaweiNeverId() {
        return huaweiNeverId;
    }

    @Override
    public final int getHuaweiMakeId() {
        return huaweiMakeId;
    }

    @Override
    public final int getLoginAnimDrawable() {
        return loginAnimDrawable;
    }

    @Override
    public final int getGeneralLoginUserString() {
        return generalLoginUserString;
    }

    @Override
    public final int getGeneralLoginPasswordString() {
        return generalLoginPasswordString;
    }

    @Override
    public final int getClosingMessageString() {
        return closingMessageString;
    }

    @Override
    public final int getAppNameString() {
        return appNameString;
    }

    /**
     * Returns the id of the first layout field declared in the class.
     */
    @Override
    public final int getWsTaskDialogLayout() {
        return wsTaskDialogLayout;
    }

    /**
     * Types 101 and 2 share the inverted notification drawable. Any other type, including 0 or a
     * negative value, falls through the switch and returns -1, so callers need to test for -1
     * before using the result. For example, type 2 yields R.drawable.notificationiconinvert and
     * type 1 yields -1.
     */
    @Override
    public final int getNotificationIcon(int notificationType) {
        int iconResourceId = -1;
        switch (notificationType) {
            case 101:
            case 2:
                iconResourceId = R.drawable.notificationiconinvert;
                break;
        }
        return iconResourceId;
    }

    /**
     * Hands back the app_idlanguage string id, even though the method name is generic.
     */
    @Override
    public final int getResourceId() {
        return appIdLanguageString;
    }

    @Override
    public final int getSplashAboutDetailString() {
        return splashAboutDetailString;
    }

    @Override
    public final int getWsSendingErrorString() {
        return wsSendingErrorString;
    }

    @Override
    public final int getMyDataSaveCaptionString() {
        return myDataSaveCaptionString;
    }

    @Override
    public final int getCaptureChooserCaptionString() {
        return captureChooserCaptionString;
    }

    /**
     * The layout getters from here return R.layout ids to inflate.
     */
    @Override
    public final int getMainLayout() {
        return mainLayout;
    }

    @Override
    public final int getCustomDialogLayout() {
        return customDialogLayout;
    }

    @Override
    public final int getSplashLayout() {
        return splashLayout;
    }

    @Override
    public final int getMyDataViewLayout() {
        return myDataViewLayout;
    }

    @Override
    public final int getScreenViewLayout() {
        return screenViewLayout;
    }

    @Override
    public final int getMessageViewLayout() {
        return messageViewLayout;
    }

    @Override
    public final int getCaptureDialogLayout() {
        return captureDialogLayout;
    }

    @Override
    public final int getWizardCloseLayout() {
        return wizardCloseLayout;
    }

    @Override
    public final int getReviewDialogLayout() {
        return reviewDialogLayout;
    }

    @Override
    public final int getHuaweiCheckLayout() {
        return huaweiCheckLayout;
    }

    /**
     * The view-id getters from here to the end return the R.id constants stored in the fields
     * above.
     */
    @Override
    public final int getLoginProgressId() {
        return loginProgressId;
    }

    @Override
    public final int getMenuId() {
        return menuId;
    }

    @Override
    public final int getListViewSheetId() {
        return listViewSheetId;
    }

    @Override
    public final int getOptionsBarId() {
        return optionsBarId;
    }

    @Override
    public final int getReconnectionBarId() {
        return reconnectionBarId;
    }

    @Override
    public final int getReconnectIconId() {
        return reconnectIconId;
    }

    @Override
    public final int getLoginBarId() {
        return loginBarId;
    }

    @Override
    public final int getLogoId() {
        return logoId;
    }

    @Override
    public final int getMyDataId() {
        return myDataId;
    }

    @Override
    public final int getMyDataCaptionId() {
        return myDataCaptionId;
    }

    @Override
    public final int getAboutId() {
        return aboutId;
    }

    @Override
    public final int getAboutCaptionId() {
        return aboutCaptionId;
    }

    @Override
    public final int getTitleId() {
        return titleId;
    }

    @Override
    public final int getQuestionId() {
        return questionId;
    }

    @Override
    public final int getYesId() {
        return yesId;
    }
}
