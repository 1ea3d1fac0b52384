// Stand-in for the FiveAd SDK's FiveAdConfig class (not the real SDK).
package com.five_corp.ad;

public class FiveAdConfig {
    public String appId;
}
