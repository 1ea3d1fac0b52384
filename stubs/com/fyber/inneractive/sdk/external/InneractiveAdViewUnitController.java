// Stand-in for the Fyber Marketplace (Inneractive) SDK's InneractiveAdViewUnitController class (not the real SDK).
package com.fyber.inneractive.sdk.external;

public class InneractiveAdViewUnitController {
    private InneractiveAdSpot adSpot;

    public InneractiveAdSpot getAdSpot() {
        return adSpot;
    }
}
