// Stand-in for the mediation SDK's LevelPlayBannerListener class (not the real SDK).
package com.ironsource.mediationsdk.sdk;

public class LevelPlayBannerListener {
}
