// Stand-in for the mediation SDK's LevelPlayRewardedVideoAutomaticListener class (not the real SDK).
package com.ironsource.mediationsdk.sdk;

public class LevelPlayRewardedVideoAutomaticListener {
}
