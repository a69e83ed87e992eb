/*
 * Persists one integer as text under a fixed key; it reads as 0 until set, and stored text that
 * isn't an integer makes the getter throw NumberFormatException.
 */
package com.MitaZa.Common.settings;

import android.content.Context;

import com.MitaZa.Common.config.AppConfig;

public final class HuaweiSettings extends SettingsBase {
    public HuaweiSettings(Context context1, AppConfig config){
        super(context1, config);
    }

    public final int getHuaweiCheckId(){
        return Integer.parseInt(store.getParameter("HuaweiCheckID", "0"));
    }

    public final void setHuaweiCheckId(int i){
        store.setParameter("HuaweiCheckID", String.valueOf(i));
    }

}
