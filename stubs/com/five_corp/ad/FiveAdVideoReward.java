// Stand-in for the FiveAd SDK's FiveAdVideoReward class (not the real SDK).
package com.five_corp.ad;

public class FiveAdVideoReward {
}
