/*
 * Adapts the generic EventCallback interface to hooks taking a WebView together with a containing
 * View. Target is cast to WebView and host to View rather than to an Activity. Each callback
 * forwards to one dispatch method that subclasses override; all hooks are empty here. onShow
 * reaches dispatchError, onClick reaches dispatchShow and onError reaches dispatchClick or
 * dispatchHide. A target or host of another type throws ClassCastException first.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.webkit.WebView;

import org.json.JSONObject;

/**
 * Default implementation for handlers for View and WebView events
 */
public class WebViewViewEventAdapter implements EventCallback {

    @Override
    public void onShow(JSONObject data, Object target, Object host) {
        this.dispatchError(data, (WebView) target, (View) host);
    }

    @Override
    public void onShow(JSONObject data, Object target, Object extra, Object host) {
        this.dispatchError(data, (WebView) target, extra, (View) host);
    }

    @Override
    public void onHide(JSONObject data, Object target, Object host) {
        this.dispatchHide(data, (WebView) target, (View) host);
    }

    @Override
    public void onClick(JSONObject data, Object target, Object host) {
        this.dispatchShow(data, (WebView) target, (View) host);
    }

    @Override
    public void onClick(JSONObject data, Object target, Object extra, Object host) {
        this.dispatchShow(data, (WebView) target, extra, (View) host);
    }

    @Override
    public void onLoad(JSONObject data, Object target, Object host) {
        this.dispatchLoad(data, (WebView) target, (View) host);
    }

    @Override
    public void onError(JSONObject data, Object target, Object host) {
        this.dispatchClick(data, (WebView) target, (View) host);
    }

    @Override
    public void onError(JSONObject data, Object target, Object extra, Object host) {
        this.dispatchHide(data, (WebView) target, extra, (View) host);
    }

    /**
     * Reached from the three-argument onClick.
     */
    public void dispatchShow(JSONObject data, WebView webView, View view) {
    }

    public void dispatchShow(JSONObject data, WebView webView, Object extra, View view) {
    }

    public void dispatchHide(JSONObject data, WebView webView, View view) {
    }

    /**
     * Reached from the four-argument onError, which passes extra through unchanged.
     */
    public void dispatchHide(JSONObject data, WebView webView, Object extra, View view) {
    }

    /**
     * Reached from the three-argument onError.
     */
    public void dispatchClick(JSONObject data, WebView webView, View view) {
    }

    public void dispatchLoad(JSONObject data, WebView webView, View view) {
    }

    /**
     * Reached from the three-argument onShow.
     */
    public void dispatchError(JSONObject data, WebView webView, View view) {
    }

    public void dispatchError(JSONObject data, WebView webView, Object extra, View view) {
    }
}
