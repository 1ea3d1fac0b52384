// Stand-in for the Ogury (Presage) SDK's InterstitialActivity class (not the real SDK).
package io.presage.interstitial.ui;

public class InterstitialActivity {
}
