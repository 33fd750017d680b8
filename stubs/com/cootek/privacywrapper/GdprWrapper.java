/* Stand-in for the consent wrapper (no registry serves it): logs its settings. */
package com.cootek.privacywrapper;

import android.content.Context;
import android.util.Log;

public class GdprWrapper {
    public static final Companion Companion = new Companion();
    private static GdprWrapper instance;

    public void init(ConfigSettings settings) {
        Log.i("GdprWrapper", "init debugMode=" + settings.debugModeEnabled);
    }

    public static final class Companion {
        public GdprWrapper getInstance(Context context) {
            if (instance == null) {
                instance = new GdprWrapper();
            }
            return instance;
        }
    }
}
