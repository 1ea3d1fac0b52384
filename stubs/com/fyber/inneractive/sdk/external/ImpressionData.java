// Stand-in for the Fyber Marketplace (Inneractive) SDK's ImpressionData class (not the real SDK).
package com.fyber.inneractive.sdk.external;

public class ImpressionData {
    private String advertiserDomain;

    public String getAdvertiserDomain() {
        return advertiserDomain;
    }
}
