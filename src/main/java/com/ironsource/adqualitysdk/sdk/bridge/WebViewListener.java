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
     * Called when the WebView is about to load a URL ("shouldOverrideUrlLoading")
     *
     * @param webView     WebView that is about to load the URL
     * @param url         the URL to be loaded
     * @param urlChanged  whether the page moved on from the URL it first loaded
     */
    void onUrlLoading(final WebView webView,final String url,
                       final boolean urlChanged );

    /**
     * Called on WebChromeClient action "onJsPrompt"
     *
     * @param webView     WebView whose page opened the prompt
     * @param message     the prompt's message
     */
    void onPromptMessage(final WebView webView,final String message);



    /**
     * Called when the page loads a URL that starts with the bridge name
     *
     * @param webView      WebView whose page sent the message
     * @param bridgeName   the bridge name the URL starts with
     * @param data         the rest of the URL after the bridge name
     */
    void onBridgeMessage(final WebView webView,final String bridgeName, final String data);

}
