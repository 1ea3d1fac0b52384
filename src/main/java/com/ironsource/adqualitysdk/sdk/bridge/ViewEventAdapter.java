/*
 * Adapts the generic EventCallback interface to View-typed hooks. Each callback casts target to
 * View and host to Activity, then forwards to one dispatch method that subclasses override; all
 * hooks are empty here. The routing does not follow the names: for example, onShow(data, target,
 * host) reaches dispatchError and onLoad reaches dispatchClick. A target or host of another type
 * throws ClassCastException before any hook runs.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.view.View;

import org.json.JSONObject;

/**
 * Default implementation for handlers for View events
 */
public class ViewEventAdapter implements EventCallback {

    @Override
    public void onShow(JSONObject data, Object target, Object host) {
        this.dispatchError(data, (View) target, (Activity) host);
    }

    @Override
    public void onShow(JSONObject data, Object target, Object extra, Object host) {
        this.dispatchClick(data, (View) target, extra, (Activity) host);
    }

    @Override
    public void onHide(JSONObject data, Object target, Object host) {
        this.dispatchHide(data, (View) target, (Activity) host);
    }

    @Override
    public void onClick(JSONObject data, Object target, Object host) {
        this.dispatchLoad(data, (View) target, (Activity) host);
    }

    @Override
    public void onClick(JSONObject data, Object target, Object extra, Object host) {
        this.dispatchHide(data, (View) target, extra, (Activity) host);
    }

    @Override
    public void onLoad(JSONObject data, Object target, Object host) {
        this.dispatchClick(data, (View) target, (Activity) host);
    }

    @Override
    public void onError(JSONObject data, Object target, Object host) {
        this.dispatchShow(data, (View) target, (Activity) host);
    }

    @Override
    public void onError(JSONObject data, Object target, Object extra, Object host) {
        this.dispatchShow(data, (View) target, extra, (Activity) host);
    }

    /**
     * Reached from the three-argument onError, not from onShow.
     */
    public void dispatchShow(JSONObject data, View view, Activity activity) {
    }

    public void dispatchShow(JSONObject data, View view, Object extra, Activity activity) {
    }

    /**
     * Reached from the three-argument onHide.
     */
    public void dispatchHide(JSONObject data, View view, Activity activity) {
    }

    /**
     * Reached from the four-argument onClick, which passes extra through unchanged.
     */
    public void dispatchHide(JSONObject data, View view, Object extra, Activity activity) {
    }

    public void dispatchClick(JSONObject data, View view, Activity activity) {
    }

    public void dispatchClick(JSONObject data, View view, Object extra, Activity activity) {
    }

    /**
     * Reached from the three-argument onClick.
     */
    public void dispatchLoad(JSONObject data, View view, Activity activity) {
    }

    public void dispatchError(JSONObject data, View view, Activity activity) {
    }
}
