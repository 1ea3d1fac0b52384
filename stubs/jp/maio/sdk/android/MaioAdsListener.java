// Stand-in for the maio SDK's MaioAdsListener class (not the real SDK).
package jp.maio.sdk.android;

public class MaioAdsListener {
}
