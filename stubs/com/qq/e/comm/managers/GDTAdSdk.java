// Stand-in for the GDT (Tencent ads) SDK's GDTAdSdk class (not the real SDK).
package com.qq.e.comm.managers;

public class GDTAdSdk {
    private static IGDTAdManager manager;

    public static IGDTAdManager getGDTAdManger() {
        // Always null here; the real SDK returns its manager.
        return manager;
    }
}
