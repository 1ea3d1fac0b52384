// Stand-in for the Amazon ads SDK's AdRegistration class (not the real SDK).
package com.amazon.device.ads;

public class AdRegistration {
    private static String version = "stub-1.0";
    private static String appKey;

    public static String getVersion() {
        return version;
    }

    /**
     * Always null here; the real one returns the registered key.
     */
    public static String getAppKey() {
        return appKey;
    }
}
