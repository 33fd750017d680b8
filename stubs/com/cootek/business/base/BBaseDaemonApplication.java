/* Stand-in for the business SDK's application base class (no registry serves the SDK). */
package com.cootek.business.base;

import android.app.Application;

public abstract class BBaseDaemonApplication extends Application {
}
