/* Stand-in for the business SDK's app config interface (no registry serves the SDK). */
package com.cootek.business.config;

import com.android.utils.hades.sdk.k;
import com.cootek.business.daemon.IBBasePolling;
import com.cootek.tark.privacy.IRegionURL;

import java.util.ArrayList;
import java.util.HashMap;

public interface IBConfig {
    String getApplicationId();

    String targetAppBuildTime();

    boolean isDebugMode();

    boolean isVip();

    boolean useTokenV2();

    boolean enableIconFeature();

    IBBasePolling getBBasePolling();

    k getIconAssist();

    HashMap<Integer, String> getBackupMediationConfigs();

    HashMap<Integer, String> getBackupFunctionConfigs();

    ArrayList<String> getValidPublicKey();

    String getFeedBackEmailAddress();

    String getLoginToken();

    IRegionURL getPrivacyPolicyURL();

    IRegionURL getUserAgreementURL();

    String getAppName();

    void allowPersonalizedUsageCollect(boolean allow);
}
