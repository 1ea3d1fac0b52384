// Stand-in for the mediation SDK's Placement class (not the real SDK).
package com.ironsource.mediationsdk.model;

public class Placement {
    private String placementName;

    public String getPlacementName() {
        // Always null here, unlike the real placement.
        return placementName;
    }
}
