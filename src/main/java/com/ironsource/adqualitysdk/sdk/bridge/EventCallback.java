/*
 * Callbacks for show, hide, click, load and error events. Each gets the event data as JSON, a
 * target of type K and a host of type T, and some overloads add an extra object.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/**
 * View event handler interface
 */
public interface EventCallback<K, T> {
    void onShow(JSONObject data, K target, T host);

    void onShow(JSONObject data, K target, Object extra, T host);

    void onHide(JSONObject data, K target, T host);

    void onClick(JSONObject data, K target, T host);

    void onClick(JSONObject data, K target, Object extra, T host);

    void onLoad(JSONObject data, K target, T host);

    void onError(JSONObject data, K target, T host);

    void onError(JSONObject data, K target, Object extra, T host);
}
