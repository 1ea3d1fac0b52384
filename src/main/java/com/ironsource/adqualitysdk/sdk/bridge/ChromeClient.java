/*
 * Forwards WebView JavaScript prompts and page-load progress to a WebViewTracker, and reports
 * readiness only the first time progress reaches 100 for each client instance.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class ChromeClient extends WebChromeClient {
    private WebViewTracker tracker;
    private boolean progressDone = false;

    ChromeClient(WebViewTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        this.tracker.onPromptMessage(view, message);
        // Returning false leaves the prompt to the WebView's default handling, so the tracker only
        // observes it.
        return false;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        if (newProgress == 100 && !this.progressDone) {
            this.progressDone = true;
            this.tracker.onWebViewReady(view);
        }

    }
}
