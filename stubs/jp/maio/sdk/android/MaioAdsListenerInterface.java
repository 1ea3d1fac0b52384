// Stand-in for the maio SDK's MaioAdsListenerInterface interface (not the real SDK).
package jp.maio.sdk.android;

public interface MaioAdsListenerInterface {
}
