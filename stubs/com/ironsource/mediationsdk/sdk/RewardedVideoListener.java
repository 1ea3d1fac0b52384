// Stand-in for the mediation SDK's RewardedVideoListener class (not the real SDK).
package com.ironsource.mediationsdk.sdk;

public class RewardedVideoListener {
}
