/*
 * Stores a promotional code and a photo size limit in the parameter store; the code reads back as
 * an empty string until set.
 */
package com.MitaZa.Common.settings;

import android.content.Context;

import com.MitaZa.Common.config.AppConfig;

public final class DeviceAccountSettings extends SettingsBase {
    public DeviceAccountSettings(Context context1, AppConfig config){
        super(context1, config);
    }

    public final String getPromotionalCode(){
        return store.getParameter("DeviceAccountPromotionalCode", "");
    }

    public final void setPhotoMaxSize(int i){
        // The int is kept as its decimal text.
        store.setParameter("DeviceAccountPhotoMaxSize", Integer.toString(i));
    }

    public final void setPromotionalCode(String i){
        store.setParameter("DeviceAccountPromotionalCode", i);
    }
}
