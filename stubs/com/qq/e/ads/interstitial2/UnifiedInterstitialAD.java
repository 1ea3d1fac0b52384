// Stand-in for the GDT (Tencent ads) SDK's UnifiedInterstitialAD class (not the real SDK).
package com.qq.e.ads.interstitial2;

import java.util.Map;

public class UnifiedInterstitialAD {
    private Map ext;

    public Map getExt() {
        return ext;
    }
}
