// Stand-in for the mediation SDK's IronSourceUtils class (not the real SDK).
package com.ironsource.mediationsdk.utils;

public class IronSourceUtils {
    private static String version = "stub-1.0";

    public static String getSDKVersion() {
        // Fixed string, not the real SDK version.
        return version;
    }
}
