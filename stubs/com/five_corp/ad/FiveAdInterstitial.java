// Stand-in for the FiveAd SDK's FiveAdInterstitial class (not the real SDK).
package com.five_corp.ad;

public class FiveAdInterstitial {
}
