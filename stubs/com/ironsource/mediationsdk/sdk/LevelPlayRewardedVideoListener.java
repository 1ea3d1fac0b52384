// Stand-in for the mediation SDK's LevelPlayRewardedVideoListener class (not the real SDK).
package com.ironsource.mediationsdk.sdk;

public class LevelPlayRewardedVideoListener {
}
