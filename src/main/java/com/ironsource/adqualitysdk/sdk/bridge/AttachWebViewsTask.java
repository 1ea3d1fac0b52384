/*
 * A task that hands a view's WebViews to its WebViewSessionTracker and then tracks the first
 * WebView with the given data and view.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

import java.util.List;

import org.json.JSONObject;

/**
 * Attaches the WebViews found for a view and reports the first one, on the main thread.
 */
final class AttachWebViewsTask<T> extends SafeRunnable {
    private WebViewSessionTracker<T> tracker;
    private T view;
    private List<WebView> webViews;
    private JSONObject data;

    AttachWebViewsTask(WebViewSessionTracker<T> tracker, T view, List<WebView> webViews, JSONObject data) {
        this.tracker = tracker;
        this.view = view;
        this.webViews = webViews;
        this.data = data;
    }

    @Override
    public final void doWork() {
        this.tracker.attachWebViews(this.view, this.webViews);
        // The list must not be empty, or get(0) throws; attachWebViews runs first, so the WebView
        // is attached before it is tracked.
        this.tracker.trackWebView(this.data, this.webViews.get(0), this.view);
    }
}
