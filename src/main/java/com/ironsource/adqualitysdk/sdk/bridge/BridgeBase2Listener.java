package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/**
 * Every EventCallback method has an empty body, so any event delivered to this listener has no
 * effect.
 */
final class BridgeBase2Listener implements EventCallback {

    @Override
    public final void onStarted(JSONObject data, Object first, Object second) {
    }

    @Override
    public final void onStartedWithViews(JSONObject data, Object first, Object second, Object third) {
    }

    @Override
    public final void onCompleted(JSONObject data, Object first, Object second) {
    }

    @Override
    public final void onFailed(JSONObject data, Object first, Object second) {
    }

    @Override
    public final void onFailedWithViews(JSONObject data, Object first, Object second, Object third) {
    }

    @Override
    public final void onCancelled(JSONObject data, Object first, Object second) {
    }

    @Override
    public final void onReset(JSONObject data, Object first, Object second) {
    }

    @Override
    public final void onResetWithViews(JSONObject data, Object first, Object second, Object third) {
    }
}
