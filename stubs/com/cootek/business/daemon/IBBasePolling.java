/* Stand-in for the business SDK's daemon polling callback (no registry serves the SDK). */
package com.cootek.business.daemon;

public interface IBBasePolling {
    void pollingAction();

    void pollingActionByDay(boolean firstTime);
}
