/* Stand-in for the business SDK's utilities (no registry serves the SDK). */
package com.cootek.business.utils;

import android.app.ActivityManager;
import android.content.Context;

public class Utils {
    /** The name of the running process with this pid, or null when there is none. */
    public static String getProcessName(Context context, int pid) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
            if (info.pid == pid) {
                return info.processName;
            }
        }
        return null;
    }
}
