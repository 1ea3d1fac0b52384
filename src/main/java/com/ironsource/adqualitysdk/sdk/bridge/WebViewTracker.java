/*
 * Keeps one tracker per WebView and fans out that WebView's readiness, bridge, URL and prompt
 * events to registered WebViewListeners. Creating a tracker installs a PageClient and a
 * ChromeClient through a WebViewClientSetter. Those clients call back into the tracker's listener
 * methods, and each event goes to a snapshot of the listener set.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class WebViewTracker implements WebViewListener {
    /**
     * Weak keys let a WebView be garbage collected together with its entry; the map has no locking
     * of its own.
     */
    private static Map<WebView, WebViewTracker> trackers = new WeakHashMap();
    private Set<WebViewListener> listeners;
    WebViewClientSetter bridge;
    String bridgeName;
    boolean handlesExternalLinks;

    /**
     * Returns the existing tracker when one is already mapped, and in that case bridgeName and
     * handlesUrls from the later call are ignored.
     */
    public static WebViewTracker getInstance(WebView webView, String bridgeName, boolean handlesUrls) {
        WebViewTracker wrapper = (WebViewTracker)trackers.get(webView);
        if (wrapper == null) {
            wrapper = new WebViewTracker(webView, bridgeName, handlesUrls);
            trackers.put(webView, wrapper);
        }
        return wrapper;
    }

    private WebViewTracker(WebView webView, String bridgeName, boolean handlesUrls) {
        this.listeners = new HashSet();
        this.bridgeName = bridgeName;
        this.bridge = new WebViewClientSetter(webView);
        this.handlesExternalLinks = handlesUrls;
        // Both clients are installed at once; attachClient and attachChrome install fresh
        // instances, whose state (originalUrl, progressDone) starts over.
        this.bridge.setWebViewClient(new PageClient(this));
        this.bridge.setWebChromeClient(new ChromeClient(this));
    }

    public final void attachClient() {
        this.bridge.setWebViewClient(new PageClient(this));
    }

    public final void attachChrome() {
        this.bridge.setWebChromeClient(new ChromeClient(this));
    }

    public final void addListener(WebViewListener listener) {
        this.listeners.add(listener);
    }

    public final void removeListener(WebViewListener listener) {
        this.listeners.remove(listener);
    }

    public final boolean isReady() {
        // Readiness here means only that the setter reports a client as set, not that a page has
        // loaded.
        return this.bridge.isClientSet();
    }

    public final WebView getWebView() {
        return this.bridge.getWebView();
    }

    public final WebViewClientProvider getClientDelegate() {
        return this.bridge.getClientProvider();
    }

    @Override
    public final void onWebViewReady(WebView webView) {
        // Iterating over a copy lets a listener add or remove listeners during its callback
        // without a ConcurrentModificationException; null entries are skipped.
        Iterator iterator = (new HashSet(this.listeners)).iterator();

        while(iterator.hasNext()) {
            WebViewListener l = (WebViewListener)iterator.next();
            if (l != null) {
                l.onWebViewReady(webView);
            }
        }

    }

    @Override
    public final void onBridgeMessage(WebView webView, String bridgeName, String data) {
        // Uses the same snapshot iteration as onWebViewReady, and so do the URL and prompt events
        // below.
        Iterator iterator = (new HashSet(this.listeners)).iterator();

        while(iterator.hasNext()) {
            WebViewListener l = (WebViewListener)iterator.next();
            if (l != null) {
                l.onBridgeMessage(webView, bridgeName, data);
            }
        }

    }

    @Override
    public final void onUrlLoading(WebView webView, String url, boolean startedNewUrl) {
        Iterator iterator = (new HashSet(this.listeners)).iterator();

        while(iterator.hasNext()) {
            WebViewListener l = (WebViewListener)iterator.next();
            if (l != null) {
                l.onUrlLoading(webView, url, startedNewUrl);
            }
        }

    }

    @Override
    public final void onPromptMessage(WebView webView, String message) {
        Iterator iterator = (new HashSet(this.listeners)).iterator();

        while(iterator.hasNext()) {
            WebViewListener l = (WebViewListener)iterator.next();
            if (l != null) {
                l.onPromptMessage(webView, message);
            }
        }

    }
}
