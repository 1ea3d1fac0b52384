// Stand-in for the Ogury (Presage) SDK's InterstitialActivity class (not the real SDK).
package io.presage.interstitial;

public class InterstitialActivity {
}
