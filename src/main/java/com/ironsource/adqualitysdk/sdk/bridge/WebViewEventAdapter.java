/*
 * Adapts the generic EventCallback interface to WebView-typed hooks. Each callback casts target to
 * WebView and host to Activity, then forwards to one dispatch method that subclasses override; all
 * hooks are empty here. Only onShow and onLoad in their three-argument forms reach the same-named
 * hook. Others cross over, for example onError(data, target, host) reaches dispatchHide. A target
 * or host of another type throws ClassCastException before any hook runs.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.webkit.WebView;

import org.json.JSONObject;

/**
 * Default implementation for handlers for WebView events
 */
public class WebViewEventAdapter implements EventCallback {

    @Override
    public void onShow(JSONObject data, Object target, Object host) {
        this.dispatchShow(data, (WebView) target, (Activity) host);
    }

    @Override
    public void onShow(JSONObject data, Object target, Object extra, Object host) {
        this.dispatchError(data, (WebView) target, extra, (Activity) host);
    }

    @Override
    public void onHide(JSONObject data, Object target, Object host) {
        this.dispatchClick(data, (WebView) target, (Activity) host);
    }

    @Override
    public void onClick(JSONObject data, Object target, Object host) {
        this.dispatchError(data, (WebView) target, (Activity) host);
    }

    @Override
    public void onClick(JSONObject data, Object target, Object extra, Object host) {
        this.dispatchHide(data, (WebView) target, extra, (Activity) host);
    }

    @Override
    public void onLoad(JSONObject data, Object target, Object host) {
        this.dispatchLoad(data, (WebView) target, (Activity) host);
    }

    @Override
    public void onError(JSONObject data, Object target, Object host) {
        this.dispatchHide(data, (WebView) target, (Activity) host);
    }

    @Override
    public void onError(JSONObject data, Object target, Object extra, Object host) {
        this.dispatchClick(data, (WebView) target, extra, (Activity) host);
    }

    public void dispatchShow(JSONObject data, WebView view, Activity activity) {
    }

    /**
     * Reached from the three-argument onError, not from onHide.
     */
    public void dispatchHide(JSONObject data, WebView view, Activity activity) {
    }

    public void dispatchHide(JSONObject data, WebView view, Object extra, Activity activity) {
    }

    /**
     * Reached from the three-argument onHide.
     */
    public void dispatchClick(JSONObject data, WebView view, Activity activity) {
    }

    /**
     * Reached from the four-argument onError, which passes extra through unchanged.
     */
    public void dispatchClick(JSONObject data, WebView view, Object extra, Activity activity) {
    }

    public void dispatchLoad(JSONObject data, WebView view, Activity activity) {
    }

    /**
     * Reached from the three-argument onClick.
     */
    public void dispatchError(JSONObject data, WebView view, Activity activity) {
    }

    /**
     * Reached from the four-argument onShow.
     */
    public void dispatchError(JSONObject data, WebView view, Object extra, Activity activity) {
    }
}
