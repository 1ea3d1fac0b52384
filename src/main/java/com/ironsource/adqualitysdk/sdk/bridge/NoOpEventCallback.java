/*
 * Null-object EventCallback: a caller can hold it in place of null and pass any show, hide, click,
 * load or error event, in the three- or four-argument form, with no checks. No argument is ever
 * read, so nulls and values of any type are all accepted.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/**
 * Every EventCallback method has an empty body, so any event delivered to this listener has no
 * effect.
 */
final class NoOpEventCallback implements EventCallback {

    @Override
    public final void onShow(JSONObject data, Object first, Object second) {
    }

    @Override
    public final void onShow(JSONObject data, Object first, Object second, Object third) {
    }

    @Override
    public final void onHide(JSONObject data, Object first, Object second) {
    }

    @Override
    public final void onClick(JSONObject data, Object first, Object second) {
    }

    @Override
    public final void onClick(JSONObject data, Object first, Object second, Object third) {
    }

    @Override
    public final void onLoad(JSONObject data, Object first, Object second) {
    }

    @Override
    public final void onError(JSONObject data, Object first, Object second) {
    }

    @Override
    public final void onError(JSONObject data, Object first, Object second, Object third) {
    }
}
