/*
 * Stores the SDK's string and boolean settings in one private SharedPreferences file. It reaches
 * that file through the context that YYIMChat.init stored, so init must run before any getter or
 * setter, or getAppContext yields null and the lookup throws.
 */
package com.galnovex.sns.im.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.galnovex.sns.im.core.YYIMChat;

/**
 * The SDK's settings and session values, kept in the app context's SharedPreferences under the
 * keys of YYIMConfigConstants.
 */
public class YYIMPreferenceConfig {

    /**
     * Name of the preferences file; changing it leaves every stored setting and session value
     * behind under the old name.
     */
    private static final String PREFERENCE_NAME = "galnovex_im_config";

    /** singleton */
    private static final YYIMPreferenceConfig instance = new YYIMPreferenceConfig();

    private YYIMPreferenceConfig() {
    }

    public static YYIMPreferenceConfig getInstance() {
        return instance;
    }

    /**
     * Looked up on each call rather than held in a field, so the context is only touched once a
     * getter or setter actually runs.
     */
    private SharedPreferences getPreferences() {
        return YYIMChat.getInstance().getAppContext().getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return getPreferences().getString(key, defValue);
    }

    public void setString(String key, String value) {
        // apply() writes to disk in the background, but a read straight after it already sees the
        // new value in memory.
        getPreferences().edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return getPreferences().getBoolean(key, defValue);
    }

    public void setBoolean(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }
}
