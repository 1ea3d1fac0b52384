/*
 * Passes AdQualityManager's init outcome straight to the SDK: success becomes onInitSuccess, and
 * failure keeps its error code and description unchanged.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

/**
 * Forwards the init result of AdQualityManager to the SDK
 */
final class InitResultCallback implements ISAdQualityInitListener
{
    private InitTask service;

    InitResultCallback(InitTask svc)
    {
        service = svc;
    }

    @Override
    public final void adQualitySdkInitSuccess()
    {
        service.sdk.onInitSuccess();
    }

    @Override
    public final void adQualitySdkInitFailed(ISAdQualityInitError error, String description)
    {
        // This is the same onInitFailed that InitTask and InitErrorCallback call, so every init
        // failure reaches the SDK by one path.
        service.sdk.onInitFailed(error, description);
    }
}
