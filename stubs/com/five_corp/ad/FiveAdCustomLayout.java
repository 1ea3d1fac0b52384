// Stand-in for the FiveAd SDK's FiveAdCustomLayout class (not the real SDK).
package com.five_corp.ad;

public class FiveAdCustomLayout {
    private String advertiserName;

    public String getAdvertiserName() {
        return advertiserName;
    }
}
