// Stand-in for the Ogury (Presage) SDK's PresageInterstitial class (not the real SDK).
package io.presage.interstitial;

public class PresageInterstitial {
    private PresageInterstitialCallback callback;

    public void setInterstitialCallback(PresageInterstitialCallback callback) {
        // Only stored; never called here.
        this.callback = callback;
    }
}
