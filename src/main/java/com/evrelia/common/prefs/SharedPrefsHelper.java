/*
 * Keeps one app-wide SharedPreferences in an eagerly built singleton. init must run first: until
 * then prefs is null and every get or put throws NullPointerException. A later init with another
 * name moves every caller to that file.
 */
package com.evrelia.common.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One SharedPreferences file for the whole app, opened by BaseApplication once the SDKs are up.
 */
public class SharedPrefsHelper {

    private static final SharedPrefsHelper INSTANCE = new SharedPrefsHelper();
    private SharedPreferences prefs;

    public static SharedPrefsHelper getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
