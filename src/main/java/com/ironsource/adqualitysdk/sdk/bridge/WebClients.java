/*
 * Thin wrappers over WebView. Two return the installed WebViewClient and WebChromeClient. inject
 * runs a script with evaluateJavascript and discards its result, because no callback is passed.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Reads the clients a WebView has and runs scripts in it.
 */
final class WebClients {

    /**
     * WebView.getWebViewClient and getWebChromeClient exist only from API level 26.
     */
    static WebViewClient getWebViewClient(WebView webView) {
        return webView.getWebViewClient();
    }

    static WebChromeClient getWebChromeClient(WebView webView) {
        return webView.getWebChromeClient();
    }

    /**
     * Like other WebView methods, evaluateJavascript must be called on the thread the WebView
     * belongs to, normally the main thread.
     */
    static void inject(WebView webView, String script) {
        webView.evaluateJavascript(script, null);
    }
}
