/*
 * Single-method callback interface whose implementers receive each event as a JSONObject.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/**
 * Receives each event the ad system produces.
 */
public interface EventListener {
    void onEventReceived(JSONObject event);
}
