/*
 * Starts the app's SDKs only in its main process. The process name must equal the package name.
 * When it does, the privacy wrapper, the bbase SDK with push, widgets, the exit screen and
 * analytics are set up in turn. After that the shared preferences store is opened and the subclass
 * hook onAfterInit is called.
 */
package com.evrelia.common.app;

import android.text.TextUtils;
import android.util.Log;

import com.cootek.business.base.BBaseDaemonApplication;
import com.cootek.business.bbase;
import com.cootek.business.config.IBConfig;
import com.cootek.business.utils.Utils;
import com.cootek.privacywrapper.ConfigSettings;
import com.cootek.privacywrapper.GdprWrapper;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.scanner.fragment.ExitProgressFragment;
import com.evrelia.common.prefs.SharedPrefsHelper;

public abstract class BaseApplication extends BBaseDaemonApplication implements IBConfig {

    @Override
    public void onCreate() {
        super.onCreate();
        initMainProcess();
    }

    private void initMainProcess() {
        // The name is looked up by this process id; a null or empty result is treated as not the
        // main process.
        String processName = Utils.getProcessName(this, android.os.Process.myPid());
        logMessage("initMainProcess0 " + processName);
        if (!TextUtils.isEmpty(processName)
                && processName.equals(getPackageName())) {
            // The privacy wrapper is set up before the other SDKs, with debug mode off.
            GdprWrapper.Companion.getInstance(this)
                    .init(new ConfigSettings.Builder()
                            .setDebugModeEnabled(false)
                            .build());
            initSdks();
            // Opened after SDK setup and before onAfterInit, so subclass hooks can already use the
            // "sp_common" store.
            SharedPrefsHelper.getInstance().init(getApplicationContext(), "sp_common");
            onAfterInit();
        }
    }

    /**
     * Empty by default; runs only in the main process, after all setup above.
     */
    protected void onAfterInit() {

    }

    protected void logMessage(String s) {
        bbase.log(LOG_PREFIX, s);
    }

    private static final String LOG_PREFIX = "vz-CommonApp";

    private void initSdks() {
        // This object is passed twice, once as the application and once as its IBConfig.
        bbase.Ext.initBBaseApp(this, this);
        Log.e(LOG_PREFIX, "bbase.debug2 : " + bbase.isDebug());
        //初始化Push SDK,需要提供图标
        bbase.fpush().setNotificationIcon(getIconResId());

        // Both callbacks are empty, so a widget init success or failure has no effect here.
        bbase.Ext.initBBaseWidgets(new bbase.OnBBaseInitOKCallBack() {
            @Override
            public void initSuccess() {

            }

            @Override
            public void initFail() {

            }
        });
        // Each exit screen is made through ExitProgressFragment.newInstance.
        bbase.material().exit().setExitFragmentProvider(ExitProgressFragment::newInstance);
        // Called only to create the analytics instance; the return value is dropped.
        FirebaseAnalytics.getInstance(this);
    }

    protected abstract int getIconResId();

}
