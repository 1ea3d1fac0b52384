/*
 * A WebViewBridge whose data for each WebView is the Activity that ViewUtils.getActivity finds for
 * that view.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

/**
 * Supplies the Activity hosting a WebView as the data stored for it.
 */
final class ActivityWebViewBridge extends WebViewBridge {

    ActivityWebViewBridge() {
    }

    @Override
    final Object createData(WebView webView) {
        return ViewUtils.getActivity(webView);
    }
}
