// Stand-in for the Tapjoy SDK's TJSplitWebView class (not the real SDK).
package com.tapjoy;

public class TJSplitWebView {
    private String lastUrl;

    public String getLastUrl() {
        return lastUrl;
    }
}
