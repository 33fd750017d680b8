/* Stand-in for the privacy SDK's per-region URL set (no registry serves the SDK). */
package com.cootek.tark.privacy;

public interface IRegionURL {
    String getCN();

    String getUS();

    String getEEA();

    String getOther();
}
