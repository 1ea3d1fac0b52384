// Stand-in for the GDT (Tencent ads) SDK's UnifiedBannerADListener class (not the real SDK).
package com.qq.e.ads.banner2;

public class UnifiedBannerADListener {
}
