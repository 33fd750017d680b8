/*
 * Supplies the fixed configuration values that the base application and its SDKs read: launcher
 * and push icon, package id, build stamp, feature switches, a one-entry public key list, feedback
 * address and region URLs. Startup runs through the base class first. In the main process that
 * initializes the SDKs and then calls onAfterInit, where a stored flag is cleared.
 */
package com.evrelia.common;

import android.util.Log;

import com.android.utils.hades.sdk.k;
import com.cootek.business.daemon.IBBasePolling;
import com.cootek.tark.privacy.IRegionURL;
import com.qrcorde.scan.barcode.reader.generator.R;
import com.scanner.prefs.AppPrefs;
import com.evrelia.common.app.ShortcutAssist;

import java.util.ArrayList;
import java.util.HashMap;

public class MainApplication extends com.evrelia.common.app.BaseApplication {


    @Override
    protected int getIconResId() {
        // Passed by the base class to the push SDK as the notification icon during SDK setup.
        return R.mipmap.ic_launcher;
    }

    @Override
    public void onCreate() {
        // Must run first: the base class does main-process initialization here, so onAfterInit has
        // already run when the log line is reached.
        super.onCreate();
        Log.i("MainIconDelegate", "onCreate");
    }

    @Override
    public String getApplicationId() {
        return "com.qrcorde.scan.barcode.reader.generator";
    }

    @Override
    public String targetAppBuildTime() {
        return "20190522232557";
    }

    @Override
    public boolean isDebugMode() {
        return false;
    }

    @Override
    public boolean isVip() {
        return false;
    }

    @Override
    public boolean useTokenV2() {
        return false;
    }

    @Override
    public boolean enableIconFeature() {
        return true;
    }

    @Override
    public IBBasePolling getBBasePolling() {
        // A new handler is returned on each call, and both callbacks have empty bodies, so a poll
        // does no app-side work.
        return new IBBasePolling() {
            @Override
            public void pollingAction() {

            }

            @Override
            public void pollingActionByDay(boolean firstTime) {

            }
        };
    }

    @Override
    public k getIconAssist() {
        // A new instance on each call; it supplies the launch alias, splash activity and
        // pinned-shortcut intent.
        return new ShortcutAssist();
    }

    @Override
    protected void onAfterInit() {
        super.onAfterInit();
        // Clears the flag once after main-process init; if it is already false, nothing is
        // written.
        if (AppPrefs.getFlag()) {
            AppPrefs.setFlag(false);
        }
    }

    @Override
    public HashMap<Integer, String> getBackupMediationConfigs() {
        // Returns null, not an empty map, as does the function-config getter below.
        return null;
    }

    @Override
    public HashMap<Integer, String> getBackupFunctionConfigs() {
        return null;
    }

    @Override
    public ArrayList<String> getValidPublicKey() {
        // Builds a new one-element list on every call, so a caller that changes it does not affect
        // later calls.
        ArrayList<String> publicKey = new ArrayList<>();
        publicKey.add("dc28cdcc68cfe85fa9e5bc869e58a70555e3440f");
        return publicKey;
    }


    @Override
    public String getFeedBackEmailAddress() {
        return "support@feedback.example";
    }

    @Override
    public String getLoginToken() {
        return null;
    }

    @Override
    public IRegionURL getPrivacyPolicyURL() {
        // All four regions return the same URL, so the region picked does not change the page
        // shown; the agreement URL below works the same way.
        return new IRegionURL() {
            @Override
            public String getCN() {
                return "https://docs.example/privacy-policy";
            }

            @Override
            public String getUS() {
                return "https://docs.example/privacy-policy";
            }

            @Override
            public String getEEA() {
                return "https://docs.example/privacy-policy";
            }

            @Override
            public String getOther() {
                return "https://docs.example/privacy-policy";
            }
        };    }

    @Override
    public IRegionURL getUserAgreementURL() {
        return new IRegionURL() {
            @Override
            public String getCN() {
                return "https://docs.example/user-agreement";
            }

            @Override
            public String getUS() {
                return "https://docs.example/user-agreement";
            }

            @Override
            public String getEEA() {
                return "https://docs.example/user-agreement";
            }

            @Override
            public String getOther() {
                return "https://docs.example/user-agreement";
            }
        };
    }

    @Override
    public String getAppName() {
        // Reads app_name from another module's R class, not from this package's R.
        return getString(com.cootek.deatting.R.string.app_name);
    }

    /**
     * Empty body, so the allow value is ignored.
     */
    @Override
    public void allowPersonalizedUsageCollect(boolean allow) {

    }
}
