package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebViewClient;

/**
 * Provider of a WebViewClient
 */
public interface WebViewClientProvider {

    /**
     * Get WebViewClient instance
     *
     * @return the WebViewClient
     */
    WebViewClient getWebViewClient();

}
