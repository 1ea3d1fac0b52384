/*
 * A WebViewBridge whose data for each WebView is that view's root view from ViewUtils.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

final class RootViewWebViewBridge extends WebViewBridge {
    @Override
    final Object createData(WebView webView) {
        return ViewUtils.getRootView(webView);
    }
}
