// Stand-in for the GDT (Tencent ads) SDK's UnifiedBannerView class (not the real SDK).
package com.qq.e.ads.banner2;

public class UnifiedBannerView {
}
