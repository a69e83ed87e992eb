/*
 * Stores notification values (a token, a pivot id and a device-account id) and a quiet period
 * bounded by two hours of the day, and checks whether the current hour falls inside it. Integers
 * are stored as decimal text; the pivot reads as 0 and the account id as -1 until set.
 */
package com.MitaZa.Common.settings;

import android.content.Context;

import com.MitaZa.Common.config.AppConfig;

import java.util.Calendar;

public final class NotificationSettings extends SettingsBase {
    public NotificationSettings(Context context1, AppConfig config){
        super(context1, config);
    }
    public final void setNotificationIdPivot(int i){
        store.setParameter("NotificationIDPivot", String.valueOf(i));
    }

    public final void setNotificationToken(String i){
        store.setParameter("NotificationToken", i);
    }

    public final String getNotificationToken(){
        return store.getParameter("NotificationToken", "");
    }

    public final void setNotificationIdDeviceAccount(int i){
        store.setParameter("NotificationIDDeviceAccount", Integer.toString(i));
    }

    public final int getNotificationIdPivot(){
        return Integer.parseInt(store.getParameter("NotificationIDPivot", "0"));
    }

    public final int getNotificationIdDeviceAccount(){
        return Integer.parseInt(store.getParameter("NotificationIDDeviceAccount", "-1"));
    }

    /**
     * The hour must have been set first: the empty default makes parseInt throw
     * NumberFormatException, which propagates out of isWithinSleepHours.
     */
    private int getFromSleepHour(){
        return Integer.parseInt(store.getParameter("NotificationFromSleepHour", ""));
    }

    private int getToSleepHour(){
        return Integer.parseInt(store.getParameter("NotificationToSleepHour", ""));
    }

    public final void setFromSleepHour(int i){
        store.setParameter("NotificationFromSleepHour", Integer.toString(i));
    }

    public final void setToSleepHour(int i){
        store.setParameter("NotificationToSleepHour", Integer.toString(i));
    }

    /**
     * Bounds are whole hours, both inclusive, and are read from the store again on each
     * comparison; e.g. 1 to 6 covers 1:00 through 6:59, 22 to 6 wraps past midnight to cover hours
     * 22, 23 and 0 through 6, and equal bounds cover only that one hour.
     */
    public final boolean isWithinSleepHours(){
        boolean result = true;
        Calendar calendar = Calendar.getInstance();
        // Hour in the range 0 to 23, in the default time zone.
        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);

        if (getFromSleepHour() == getToSleepHour()){
            if (getFromSleepHour() == currentHour) {
                result = true;
            }
            else {
                result = false;
            }
        }
        else {
            if (getFromSleepHour() < getToSleepHour()) {
                if (currentHour >= getFromSleepHour() && currentHour <= getToSleepHour()) {
                    result = true;
                } else {
                    result = false;
                }
            } else {
                if ((currentHour >= getFromSleepHour() && currentHour <= 23) || (currentHour <= getToSleepHour() && currentHour >= 0)) {
                    result = true;
                } else {
                    result = false;
                }
            }
        }
        return result;
    }
}
