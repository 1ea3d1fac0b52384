// Stand-in for the Fyber Marketplace (Inneractive) SDK's InneractiveAdManager class (not the real SDK).
package com.fyber.inneractive.sdk.external;

public class InneractiveAdManager {
    private static String version = "stub-1.0";

    /**
     * Fixed string, not the real SDK version.
     */
    public static String getVersion() {
        return version;
    }
}
