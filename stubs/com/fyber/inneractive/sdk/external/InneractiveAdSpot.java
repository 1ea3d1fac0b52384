// Stand-in for the Fyber Marketplace (Inneractive) SDK's InneractiveAdSpot class (not the real SDK).
package com.fyber.inneractive.sdk.external;

public class InneractiveAdSpot {
    private InneractiveAdRequest currentProcessedRequest;
    private com.fyber.inneractive.sdk.c.f adContent;
    private InneractiveUnitController selectedUnitController;

    public InneractiveAdRequest getCurrentProcessedRequest() {
        return currentProcessedRequest;
    }

    public com.fyber.inneractive.sdk.c.f getAdContent() {
        return adContent;
    }

    public InneractiveUnitController getSelectedUnitController() {
        return selectedUnitController;
    }
}
