/*
 * Reads and writes one boolean under the key "flag" through the SharedPrefsHelper singleton, false
 * when unset. Both calls throw until that helper's init has run.
 */
package com.scanner.prefs;

import com.evrelia.common.prefs.SharedPrefsHelper;

/**
 * App flags kept in the "sp_common" prefs; usable once BaseApplication has opened them.
 */
public class AppPrefs {

    private static final String KEY_FLAG = "flag";

    public static boolean getFlag() {
        return SharedPrefsHelper.getInstance().getBoolean(KEY_FLAG, false);
    }

    public static void setFlag(boolean flag) {
        SharedPrefsHelper.getInstance().putBoolean(KEY_FLAG, flag);
    }
}
