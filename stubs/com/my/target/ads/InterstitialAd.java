// Stand-in for the myTarget SDK's InterstitialAd class (not the real SDK).
package com.my.target.ads;

public class InterstitialAd {
    public static class InterstitialAdListener {
    }
}
