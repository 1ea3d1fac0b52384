package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * Sets our WebViewClient to the WebView
 * Sets our ChromeClient to the WebView
 */
public final class WebViewClientSetter {

    // keys of the string decoder
    private static char cipherKeyC = '\uf7cf';
    private static char cipherKeyA = '\u350d';
    private static char cipherKeyB = '\ud2e2';
    private static char cipherKeyD = '\ue9b2';

    // counters driving the branch checks of each method
    private static int branchCounter = 1;
    private static int branchSeed;

    private WeakReference<WebView> webViewRef;
    private WeakReference<WebViewClientProvider> clientProvider;
    private boolean clientSet;


    /**
     * Instantiates a new Web view client setter.
     *
     * @param webView the web view
     */
    public WebViewClientSetter(final WebView webView) {
        webViewRef = new WeakReference<>(webView);

    }

    /**
     * Gets the web view.
     *
     * @return the web view
     */
    public WebView getWebView() {
        int next = branchSeed + 41;
        branchCounter = next % 128;
        WebView webView;
        if (next % 2 == 0) {
            webView = webViewRef.get();
            ((WebViewClientSetter) null).baseHashCode();
        } else {
            webView = webViewRef.get();
        }
        return webView;
    }

    /**
     * Gets client provider.
     *
     * @return the client provider
     */
    public WebViewClientProvider getClientProvider() {
        Reference<WebViewClientProvider> providerRef = clientProvider;
        if (providerRef == null) {
            int next = branchSeed + 49;
            branchCounter = next % 128;
            return null;
        }
        int next = branchCounter + 61;
        branchSeed = next % 128;
        WebViewClientProvider provider = providerRef.get();
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return provider;
    }

    /**
     * Sets client provider.
     *
     * @param provider the provider
     */
    private void setClientProvider(WebViewClientProvider provider) {
        clientProvider = new WeakReference<>(provider);
        int next = branchSeed + 83;
        branchCounter = next % 128;
        if (next % 2 == 0) {
            int quotient = 80 / 0;
        }
    }

    /**
     * Creates a weak reference to the host; the reference is not kept.
     * @param host the host
     */
    private static void keepHostReference(final Dispatchers.Dispatcher host) {
        new WeakReference<>(host);
        int next = branchSeed + 93;
        branchCounter = next % 128;
    }

    /**
     * Sets web view client.
     *
     * @param client the client to put behind the WebView's own one
     */
    public void setWebViewClient(final WebViewClient client) {
        int next = branchCounter + 39;
        branchSeed = next % 128;
        WebView webView = getWebView();
        if (webView != null) {
            try {
                WebViewClient hostClient = WebClients.getWebViewClient(webView);
                ErrorSafeWebViewClient newClient = new ErrorSafeWebViewClient(hostClient, client);
                setClientProvider(newClient);
                webView.setWebViewClient(newClient);

                clientSet = true;
                return;
            } catch (Exception ex) {
                ErrorReporter.report(decodeString("", 16 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern(), decodeString("", 26 - ImageFormat.getBitsPerPixel(0)).intern(), ex, false);
            }
        }
        clientSet = false;
        int after = branchSeed + 63;
        branchCounter = after % 128;
    }

    /**
     * Sets web chrome client.
     *
     * @param client the client to put behind the WebView's own one
     */
    public void setWebChromeClient(final WebChromeClient client) {
        int next = branchCounter + 47;
        branchSeed = next % 128;
        WebView webView = getWebView();
        if (webView != null) {
            try {
                WebChromeClient hostClient = WebClients.getWebChromeClient(webView);
                DelegatingWebChromeClient newClient = new DelegatingWebChromeClient(hostClient, client);
                webView.setWebChromeClient(newClient);
            } catch (Exception ex) {
                ErrorReporter.report(decodeString("", 16 - View.resolveSizeAndState(0, 0, 0)).intern(), decodeString("", TextUtils.indexOf("", "", 0, 0) + 29).intern(), ex, false);
                return;
            }
            int after = branchCounter + 13;
            branchSeed = after % 128;
        }
    }

    /**
     * Was the client set
     *
     * @return true/false
     */
    public boolean isClientSet() {
        int next = branchSeed + 23;
        int counter = branchCounter = next % 128;
        boolean set = clientSet;
        int after = counter + 111;
        branchSeed = after % 128;
        if (after % 2 != 0) {
            ((WebViewClientSetter) null).baseHashCode();
        }
        return set;
    }

    /**
     * Decodes an obfuscated string: pairs of chars are deciphered with 16 rounds,
     * then the first {@code length} chars are returned.
     */
    private static String decodeString(String encoded, int length) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String result;
        synchronized (CounterLock.lock) {
            char[] decoded = new char[chars.length];
            CounterLock.counter = 0;
            char[] pair = new char[2];
            while (CounterLock.counter < chars.length) {
                pair[0] = chars[CounterLock.counter];
                pair[1] = chars[CounterLock.counter + 1];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    pair[1] -= pair[0] + sum ^ (pair[0] << 4) + cipherKeyA ^ (pair[0] >>> 5) + cipherKeyC;
                    pair[0] -= pair[1] + sum ^ (pair[1] << 4) + cipherKeyB ^ (pair[1] >>> 5) + cipherKeyD;
                    sum -= 40503;
                }
                decoded[CounterLock.counter] = pair[0];
                decoded[CounterLock.counter + 1] = pair[1];
                CounterLock.counter += 2;
            }
            result = new String(decoded, 0, length);
        }
        return result;
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
