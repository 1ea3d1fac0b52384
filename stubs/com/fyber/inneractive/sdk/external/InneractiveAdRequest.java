// Stand-in for the Fyber Marketplace (Inneractive) SDK's InneractiveAdRequest class (not the real SDK).
package com.fyber.inneractive.sdk.external;

public class InneractiveAdRequest {
    private String spotId;

    public String getSpotId() {
        return spotId;
    }
}
