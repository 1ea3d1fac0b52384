package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

/**
 * Callbacks on WebView lifecycle steps
 */
public interface WebViewListener {

    /**
     * Called when WebView is ready
     *
     * @param webView ready WebView
     */
    void onWebViewReady(final WebView webView);

    /**
     * Called on WebView action "onPageStarted"
     *
     * @param webView  WebView that started to load a page.
     * @param url      the URL to be loaded
     * @param parent   the parent flag
     */
    void onPageStarted(final WebView webView,final String url,
                       final boolean parent );

    /**
     * Called on WebView action "onPageFinished"
     *
     * @param webView     WebView that finished to load a page.
     * @param url         the URL that was loaded
     */
    void onPageFinished(final WebView webView,final String url);



    /**
     * Called on WebView action "onReceivedError"
     *
     * @param webView      WebView that reported an error to the host application
     * @param description  the localized description
     * @param failingUrl   the URL that was loaded
     */
    void onReceivedError(final WebView webView,final String description, final String failingUrl);

}
