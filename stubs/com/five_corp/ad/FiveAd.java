// Stand-in for the FiveAd SDK's FiveAd class (not the real SDK).
package com.five_corp.ad;

public class FiveAd {
    private static String version = "stub-1.0";
    private static final FiveAd singleton = new FiveAd();

    /**
     * Fixed string here, not the real SDK version.
     */
    public static String getSdkVersion() {
        return version;
    }

    public static FiveAd getSingleton() {
        return singleton;
    }
}
