// Stand-in for the mediation SDK's LevelPlayRewardedVideoManualListener class (not the real SDK).
package com.ironsource.mediationsdk.sdk;

public class LevelPlayRewardedVideoManualListener {
}
