// Stand-in for the maio SDK's MaioAds class (not the real SDK).
package jp.maio.sdk.android;

public class MaioAds {
    private static String version = "stub-1.0";
    private static MaioAdsListenerInterface listener;

    public static String getSdkVersion() {
        // Fixed string, not the real SDK version.
        return version;
    }

    public static void setMaioAdsListener(MaioAdsListenerInterface maioAdsListener) {
        // Only stored here; the real SDK calls it.
        listener = maioAdsListener;
    }
}
