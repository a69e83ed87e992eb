/*
 * Persists one UUID string under the UUID key; getUuid returns an empty string until setUuid has
 * stored one.
 */
package com.MitaZa.Common.settings;

import android.content.Context;

import com.MitaZa.Common.config.AppConfig;

public final class DeviceIdSettings extends SettingsBase {
    public DeviceIdSettings(Context context1, AppConfig config){
        super(context1, config);
    }
    public final String getUuid(){
        return store.getParameter("UUID", "");
    }

    public final void setUuid(String i){
        store.setParameter("UUID", i);
    }
}
