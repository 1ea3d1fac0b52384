// Stand-in for the Tapjoy SDK's Tapjoy class (not the real SDK).
package com.tapjoy;

public class Tapjoy {
    private static String version = "stub-1.0";

    public static String getVersion() {
        // Fixed string, not the real SDK version.
        return version;
    }
}
