// Stand-in for the Ogury (Presage) SDK's PresageSdk class (not the real SDK).
package io.presage.common;

public class PresageSdk {
    private static String version = "stub-1.0";

    public static String getAdsSdkVersion() {
        // Fixed string, not the real SDK version.
        return version;
    }
}
