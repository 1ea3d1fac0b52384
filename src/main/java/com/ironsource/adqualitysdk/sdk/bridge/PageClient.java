/*
 * Watches navigation for a tracked WebView. URLs that begin with the tracker's bridge name are
 * consumed as bridge messages. Other loads are reported to the tracker with a flag saying whether
 * the page changed. pageStarted, pageFinished and originalUrl carry load state across callbacks to
 * compute that flag, and both page start and page finish signal readiness to the tracker.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class PageClient extends WebViewClient {
    private WebViewTracker tracker;
    private boolean pageStarted = false;
    private boolean pageFinished = false;
    /**
     * The first original URL seen, which later loads are compared against to detect a move to a
     * different page.
     */
    private String originalUrl = null;

    PageClient(WebViewTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        this.tracker.onWebViewReady(view);
        this.pageStarted = true;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        this.tracker.onWebViewReady(view);
        this.pageStarted = false;
        this.pageFinished = true;
        if (this.originalUrl == null) {
            this.originalUrl = view.getOriginalUrl();
        }

    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Bridge URLs return true, so the WebView never actually loads them.
        if (this.handleBridgeUrl(view, url)) {
            return true;
        } else {
            if (this.originalUrl == null) {
                this.originalUrl = view.getOriginalUrl();
            }

            // The change flag is computed before pageFinished and pageStarted are reset below, so
            // it reflects the state left by the previous load.
            this.tracker.onUrlLoading(view, url, this.hasUrlChanged(view));
            this.pageFinished = true;
            this.pageStarted = false;
            // External links go to ExternalLinkHandler only when no WebViewClient subclass is
            // supplied by the provider; otherwise returning false lets the WebView load the URL
            // itself.
            if (!this.hasCustomClient() && this.tracker.handlesExternalLinks) {
                return ExternalLinkHandler.handleUrl(view, url);
            } else {
                return false;
            }
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return this.shouldOverrideUrlLoading(view, request.getUrl().toString());
    }

    private boolean hasCustomClient() {
        WebViewClientProvider delegate = this.tracker.bridge.getClientProvider();
        return delegate.getWebViewClient() != null && !delegate.getWebViewClient().getClass().equals(WebViewClient.class);
    }

    private boolean hasUrlChanged(WebView view) {
        // True if a load both started and finished, or if the WebView's original URL now differs
        // from the first one recorded; a null URL on either side counts as no change.
        return this.pageStarted && this.pageFinished || view.getOriginalUrl() != null && this.originalUrl != null && !view.getOriginalUrl().equals(this.originalUrl);
    }

    private boolean handleBridgeUrl(WebView view, String url) {
        if (url.startsWith(this.tracker.bridgeName)) {
            this.originalUrl = view.getOriginalUrl();
            // For example, with bridge name "bridge:" and url "bridge:ping", the data passed on is
            // "ping".
            String data = url.substring(this.tracker.bridgeName.length());
            this.tracker.onBridgeMessage(view, this.tracker.bridgeName, data);
            return true;
        } else {
            return false;
        }
    }
}
