// Stand-in for the GDT (Tencent ads) SDK's SDKStatus class (not the real SDK).
package com.qq.e.comm.managers.status;

public class SDKStatus {
    private static String version = "stub-1.0";

    public static String getIntegrationSDKVersion() {
        // Fixed string, not the real SDK version.
        return version;
    }
}
