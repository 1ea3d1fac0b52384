// Stand-in for the mediation SDK's InterstitialListener class (not the real SDK).
package com.ironsource.mediationsdk.sdk;

public class InterstitialListener {
}
