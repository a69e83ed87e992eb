/*
 * Keeps message-related values in the parameter store: a token string and three integers saved as
 * decimal text. Unset integers read back as their defaults, 0 for the pivot and -1 for both
 * device-account ids, and the token as an empty string.
 */
package com.MitaZa.Common.settings;

import android.content.Context;

import com.MitaZa.Common.config.AppConfig;

public final class MessageSettings extends SettingsBase {
    public MessageSettings(Context context1, AppConfig config){
        super(context1, config);
    }
    public final void setMessageIdPivot(int i){
        store.setParameter("MessageIDPivot", String.valueOf(i));
    }

    public final void setMessageToken(String i){
        store.setParameter("MessageToken", i);
    }

    public final String getMessageToken(){
        return store.getParameter("MessageToken", "");
    }

    public final void setMessageIdDeviceAccount(int i){
        store.setParameter("MessageIDDeviceAccount", Integer.toString(i));
    }

    public final int getMessageIdPivot(){
        return Integer.parseInt(store.getParameter("MessageIDPivot", "0"));
    }

    public final int getMessageIdDeviceAccount(){
        // A stored -1 cannot be told apart from no value at all.
        return Integer.parseInt(store.getParameter("MessageIDDeviceAccount", "-1"));
    }

    public final void setMessageIdDeviceAccountTo(int i){
        store.setParameter("MessageIDDeviceAccountTo", Integer.toString(i));
    }

    public final int getMessageIdDeviceAccountTo(){
        return Integer.parseInt(store.getParameter("MessageIDDeviceAccountTo", "-1"));
    }
}
