/*
 * Gives each settings object its own ParameterStore from the supplied context and config.
 */
package com.MitaZa.Common.settings;

import android.content.Context;

import com.MitaZa.Common.config.AppConfig;

public class SettingsBase {
    protected ParameterStore store;

    SettingsBase(Context context1, AppConfig config){
        store = new ParameterStore(context1, config);
    }
}
