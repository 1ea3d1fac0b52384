// Stand-in for the GDT (Tencent ads) SDK's UnifiedInterstitialADListener class (not the real SDK).
package com.qq.e.ads.interstitial2;

public class UnifiedInterstitialADListener {
}
