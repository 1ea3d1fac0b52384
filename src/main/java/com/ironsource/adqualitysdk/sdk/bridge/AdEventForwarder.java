/*
 * Relays ad display and close events from the ad quality manager to whatever listener the SDK
 * holds at the time, reading it on each call so a listener set later still receives events.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

/**
 * Forwards ad events to the ad listener set on the SDK, if any
 */
final class AdEventForwarder implements ISAdQualityAdListener
{
    private InitTask service;

    AdEventForwarder(InitTask svc)
    {
        service = svc;
    }

    @Override
    public final void adDisplayed(String s, ISAdQualityAdType adType)
    {
        // Events are dropped when the SDK has no listener.
        if (service.sdk.getAdListener() != null)
        {
            service.sdk.getAdListener().adDisplayed(s, adType);
        }
    }

    @Override
    public final void adClosed(String s, ISAdQualityAdType adType)
    {
        if (service.sdk.getAdListener() != null)
        {
            service.sdk.getAdListener().adClosed(s, adType);
        }
    }
}
