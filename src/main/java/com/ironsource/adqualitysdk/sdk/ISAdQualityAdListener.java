/*
 * Receives the ad unit id and ad type that AdQualityManager passes on for each ad shown or closed.
 */
package com.ironsource.adqualitysdk.sdk;

/**
 * Told by the SDK when an ad is shown and when it is closed.
 */
public interface ISAdQualityAdListener {
    void adDisplayed(String adUnitId, ISAdQualityAdType adType);

    void adClosed(String adUnitId, ISAdQualityAdType adType);
}
