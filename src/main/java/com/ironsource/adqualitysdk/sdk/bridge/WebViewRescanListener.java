/*
 * Each time the root view it is registered on lays out, asks the tracker to collect WebViews under
 * the stored view again and attaches them only when at least one is found.
 * WebViewSessionTracker.trackViewWithData creates and registers these listeners.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

/**
 * Looks again for WebViews under a tracked view each time its root lays out, and attaches the
 * ones found.
 */
final class WebViewRescanListener<T> implements View.OnLayoutChangeListener {
    private WebViewSessionTracker<T> tracker;
    private T view;

    WebViewRescanListener(WebViewSessionTracker<T> tracker, T view) {
        this.tracker = tracker;
        this.view = view;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // A new list on every layout pass, so WebViews found on earlier passes are not carried
        // over. The layout bounds arguments are not used.
        List<WebView> webViews = new ArrayList<>();
        this.tracker.collectWebViews(this.view, webViews);
        if (!webViews.isEmpty()) {
            // attachWebViews is only called with a non-empty list, which keeps its precondition
            // for includeHash.
            this.tracker.attachWebViews(this.view, webViews);
        }
    }
}
