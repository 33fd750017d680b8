/* Stand-in for the business SDK's own preferences (no registry serves the SDK). */
package com.cootek.business.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePreUtils {
    public static final String PREFS_NAME = "bbase_sdk";
    private static SharePreUtils instance;
    private final SharedPreferences prefs;

    private SharePreUtils(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** Called by bbase.Ext.initBBaseApp with the app it is handed. */
    public static void init(Context context) {
        instance = new SharePreUtils(context);
    }

    public static SharePreUtils getInstance() {
        return instance;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }
}
