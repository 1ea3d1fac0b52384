// Stand-in for the mediation SDK's IronSourceBannerLayout class (not the real SDK).
package com.ironsource.mediationsdk;

public class IronSourceBannerLayout {
    private String placementName;

    public String getPlacementName() {
        // Always null here, unlike the real layout.
        return placementName;
    }
}
