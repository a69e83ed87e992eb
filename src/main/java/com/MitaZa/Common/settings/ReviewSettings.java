/*
 * Persists the rating-prompt counter as text under ReviewID; it reads as 0 until set and may hold
 * negative values.
 */
package com.MitaZa.Common.settings;

import android.content.Context;

import com.MitaZa.Common.config.AppConfig;

public final class ReviewSettings extends SettingsBase {
    public ReviewSettings(Context context1, AppConfig config){
        super(context1, config);
    }
    public final int getReviewId(){
        return Integer.parseInt(store.getParameter("ReviewID", "0"));
    }

    public final void setReviewId(int i){
        store.setParameter("ReviewID", String.valueOf(i));
    }
}
