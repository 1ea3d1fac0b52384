// Stand-in for the maio SDK's MaioAdsInstance class (not the real SDK).
package jp.maio.sdk.android;

public class MaioAdsInstance {
}
