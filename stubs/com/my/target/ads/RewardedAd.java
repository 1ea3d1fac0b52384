// Stand-in for the myTarget SDK's RewardedAd class (not the real SDK).
package com.my.target.ads;

public class RewardedAd {
    public static class RewardedAdListener {
    }
}
