// Stand-in for the Fyber Marketplace (Inneractive) SDK's R class (not the real SDK).
package com.fyber.inneractive.sdk;

public final class R {
    public static final class id {
        public static int inneractive_webview_mraid;
    }
}
