/*
 * Hands a URL to whichever activity handles a view intent, launched from the WebView's own
 * context, and reports success as a boolean instead of throwing.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

/**
 * Opens a link outside the WebView, as a WebView with no client of its own would.
 */
final class ExternalLinkHandler {

    static boolean handleUrl(WebView webView, String url) {
        try {
            Context context = webView.getContext();
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            // Any failure, such as no app being able to open the URI, ends here as false.
            return false;
        }
    }
}
