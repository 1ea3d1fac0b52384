// Stand-in for the Ogury (Presage) SDK's PresageInterstitialCallback interface (not the real SDK).
package io.presage.interstitial;

public interface PresageInterstitialCallback {
}
