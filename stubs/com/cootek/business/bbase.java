/*
 * Stand-in for the business SDK's entry point (no registry serves the SDK): it keeps the config and
 * exit fragment provider that the app hands it and logs the SDK calls.
 */
package com.cootek.business;

import android.app.Application;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.cootek.business.config.IBConfig;
import com.cootek.business.utils.SharePreUtils;

public class bbase {
    /** The channel that this stand-in reports. */
    public static final String CHANNEL = "standin";
    private static final String TAG = "bbase";
    private static IBConfig config;
    private static ExitFragmentProvider exitFragmentProvider;

    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static boolean isDebug() {
        return config != null && config.isDebugMode();
    }

    public static IBConfig ibc() {
        return config;
    }

    public static Push fpush() {
        return new Push();
    }

    public static Material material() {
        return new Material();
    }

    public static Channel channel() {
        return new Channel();
    }

    public static class Push {
        public void setNotificationIcon(int icon) {
            log(TAG, "setNotificationIcon " + icon);
        }
    }

    public static class Material {
        public Exit exit() {
            return new Exit();
        }
    }

    public static class Exit {
        public void setExitFragmentProvider(ExitFragmentProvider provider) {
            exitFragmentProvider = provider;
            log(TAG, "setExitFragmentProvider " + provider);
        }
    }

    /** What the SDK's exit screen calls for the fragment it shows. */
    public interface ExitFragmentProvider {
        Fragment newFragment();
    }

    public static class Channel {
        public String getChannel() {
            return CHANNEL;
        }
    }

    public static class Ext {
        public static void initBBaseApp(Application application, IBConfig bConfig) {
            config = bConfig;
            SharePreUtils.init(application);
            log(TAG, "initBBaseApp " + bConfig.getApplicationId());
        }

        public static void initBBaseWidgets(OnBBaseInitOKCallBack callBack) {
            if (config != null) {
                callBack.initSuccess();
            } else {
                callBack.initFail();
            }
        }
    }

    public interface OnBBaseInitOKCallBack {
        void initSuccess();

        void initFail();
    }
}
