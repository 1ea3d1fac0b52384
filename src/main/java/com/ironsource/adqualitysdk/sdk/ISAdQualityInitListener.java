/*
 * AdQualityManager.onReady calls the success method; the failure method carries an
 * ISAdQualityInitError reason and a message.
 */
package com.ironsource.adqualitysdk.sdk;

/**
 * Told by the SDK whether its start succeeded.
 */
public interface ISAdQualityInitListener {
    void adQualitySdkInitSuccess();

    void adQualitySdkInitFailed(ISAdQualityInitError error, String message);
}
