/* Stand-in for the icon SDK's launcher-shortcut assist (no registry serves the SDK). */
package com.android.utils.hades.sdk;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public interface k {
    ComponentName a(Context context);

    ComponentName b(Context context);

    boolean c(Context context);

    String a();

    int b();

    String d(Context context);

    Intent e(Context context);
}
