// Stand-in for the mediation SDK's LevelPlayInterstitialListener class (not the real SDK).
package com.ironsource.mediationsdk.sdk;

public class LevelPlayInterstitialListener {
}
