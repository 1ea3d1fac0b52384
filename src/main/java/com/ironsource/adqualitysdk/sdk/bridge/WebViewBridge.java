package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bridge that tracks attached WebViews and exchanges messages with them.
 * */

public abstract class WebViewBridge<T> extends MainThreadEventBridge implements View.OnLayoutChangeListener {

    private static char decodeKey = '\u0006';
    private static char[] decodeTable = {};

    private WebViewTracker activeTracker;
    private Map<WebView, WebViewTracker> trackers = new WeakHashMap<>();
    private boolean reportOnLoad;
    private boolean debugMode;
    private String interfaceName;
    private List<WebViewListener> listeners = new ArrayList<>();

    @Override
    public final void dispatchMessage(JSONObject event, Object source, Object data) {
        enrichPayload(event, (WebView) source, (T) data);
    }

    @Override
    public final void processResponse(JSONObject data, Object source, Object payload) {
        finishPayload(data, (WebView) source, (T) payload);
    }

    boolean filterEnabled;
    List<String> allowedPrefixes;

    final void init(String namespace, List<String> allowedPrefixes, boolean loadOnStart, boolean debug, boolean filterEnabled, boolean useLegacyScript) {
        this.reportOnLoad = loadOnStart;
        this.debugMode = debug;
        this.messageSender = new ScriptInjector(namespace, useLegacyScript);
        this.filterEnabled = filterEnabled;
        this.allowedPrefixes = allowedPrefixes;
    }

    /**
     * Clean up previous trackers.
     * */
    public final void clearTrackers() {
        Iterator<WebView> keys;
        keys = trackers.keySet().iterator();
        while (keys.hasNext()) {
            WebView key = keys.next();
            key.removeOnLayoutChangeListener(this);
            WebViewTracker tracker = trackers.get(key);
            Iterator<WebViewListener> it = listeners.iterator();
            while (it.hasNext()) {
                tracker.removeListener(it.next());
            }
        }
        listeners.clear();
        activeTracker = null;
        trackers.clear();
    }


    public final WebView getWebView() {
        if (activeTracker != null) {
            return activeTracker.getWebView();
        }
        return null;
    }

    final WebViewClientProvider getTrackerData() {
        WebViewClientProvider clientProvider;

        if (activeTracker != null) {
            clientProvider = activeTracker.getClientDelegate();
        } else {
            return null;
        }
        return clientProvider;
    }

    final public void attachTo(WebView webView) {
        if (webView == null || trackers.containsKey(webView)) {return;}
        WebViewTracker tracker = WebViewTracker.getInstance(webView, decodeString((byte) 30, 9, "").intern(), debugMode);
        if (activeTracker == null) activeTracker = tracker;
        trackers.put(webView, tracker);

        WebViewListener listener = createListener();
        listeners.add(listener);
        tracker.addListener(listener);
        refreshWebView(webView);
        webView.addOnLayoutChangeListener(this);
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        try {
            if (v instanceof WebView) {
                WebView webView = (WebView) v;
                if (trackers.containsKey(webView)) {
                    refreshWebView(webView);
                }
            }
        } catch (Throwable ignored) {
            ErrorLogger2.reportException(decodeString((byte) 65, 16, "").intern(), decodeString((byte) 32, 23, "").intern(), ignored, false);
        }
    }

    final public void attachAll(List<WebView> webViewList) {
        if (webViewList == null) return;
        for (WebView w: webViewList) attachTo(w);
    }

    private WebViewListener createListener() {
        return new WebViewBridgeListener(this);
    }

    void refreshWebView(WebView webView) {
        WebViewTracker tracker = trackers.get(webView);
        if (reportOnLoad && tracker.isReady()) {
            injectScript(webView);
        }
    }

    private ScriptInjector messageSender;

    private void injectScript(WebView webView) {
        messageSender.inject(webView);
    }

    abstract T createData(WebView webView);

    static JSONObject parseUrlPayload(String payload) {
        try {
            String decoded = URLDecoder.decode(payload, decodeString((byte) 102, 5, "").intern());
            if (!TextUtils.isEmpty(decoded)) {
                return new JSONObject(decoded);
            }
        } catch (Exception e) {
            Logger.logException(decodeString((byte) 65, 16, "").intern(), decodeString((byte) 102, 18, "").intern(), e);
        }
        return new JSONObject();
    }

    final public void setInterfaceName(String interfaceName) {
        this.interfaceName = interfaceName;
    }

    @Override
    final public String getInterfaceName(Object data) {
        return interfaceName;
    }

    private static void addWindowState(JSONObject event, WebView webView) {
        if (webView != null) {
            try {
                event.put(JsonKeys.windowAttachedKey, (webView.getWindowToken() != null));
            } catch (JSONException ignored) { }
        }
    }

    public final void enrichPayload(JSONObject event, WebView webView, T data) {
        addWindowState(event, webView);

        super.dispatchMessage(event, webView, data);
    }

    private void finishPayload(JSONObject payload, WebView webView, T data) {
        payload.remove(JsonKeys.strippedKey);
        super.processResponse(payload, webView, data);
    }

    // Decodes an obfuscated string literal with a digraph substitution table.
    private static String decodeString(byte decodeKeyA, int decodeLengthA, String decodeTextA) {
        char[] decodeTableA = (null != decodeTextA ? decodeTextA.toCharArray() : null);
        String result;
        synchronized (SharedState.lock) {
            char[] decodeTableB = decodeTable;
            char decodeCharB = decodeKey;
            char[] decodeCharC = new char[decodeLengthA];
            // a trailing odd character is only shifted by the key
            if (decodeLengthA % 2 != 0) {
                decodeLengthA--;
                decodeCharC[decodeLengthA] = (char) (decodeTableA[decodeLengthA] - decodeKeyA);
            }
            if (decodeLengthA > 1) {
                SharedState.position = 0;
                while (SharedState.position < decodeLengthA) {
                    SharedState.firstChar = decodeTableA[SharedState.position];
                    SharedState.secondChar = decodeTableA[SharedState.position + 1];
                    if (SharedState.firstChar == SharedState.secondChar) {
                        decodeCharC[SharedState.position] = (char) (SharedState.firstChar - decodeKeyA);
                        decodeCharC[SharedState.position + 1] = (char) (SharedState.secondChar - decodeKeyA);
                    } else {
                        SharedState.firstRow = SharedState.firstChar / decodeCharB;
                        SharedState.firstColumn = SharedState.firstChar % decodeCharB;
                        SharedState.secondRow = SharedState.secondChar / decodeCharB;
                        SharedState.secondColumn = SharedState.secondChar % decodeCharB;
                        if (SharedState.firstColumn == SharedState.secondColumn) {
                            SharedState.firstRow = (SharedState.firstRow + decodeCharB - 1) % decodeCharB;
                            SharedState.secondRow = (SharedState.secondRow + decodeCharB - 1) % decodeCharB;
                            int firstIndex = SharedState.firstRow * decodeCharB + SharedState.firstColumn;
                            int secondIndex = SharedState.secondRow * decodeCharB + SharedState.secondColumn;
                            decodeCharC[SharedState.position] = decodeTableB[firstIndex];
                            decodeCharC[SharedState.position + 1] = decodeTableB[secondIndex];
                        } else if (SharedState.firstRow == SharedState.secondRow) {
                            SharedState.firstColumn = (SharedState.firstColumn + decodeCharB - 1) % decodeCharB;
                            SharedState.secondColumn = (SharedState.secondColumn + decodeCharB - 1) % decodeCharB;
                            int firstIndex = SharedState.firstRow * decodeCharB + SharedState.firstColumn;
                            int secondIndex = SharedState.secondRow * decodeCharB + SharedState.secondColumn;
                            decodeCharC[SharedState.position] = decodeTableB[firstIndex];
                            decodeCharC[SharedState.position + 1] = decodeTableB[secondIndex];
                        } else {
                            int firstIndex = SharedState.firstRow * decodeCharB + SharedState.secondColumn;
                            int secondIndex = SharedState.secondRow * decodeCharB + SharedState.firstColumn;
                            decodeCharC[SharedState.position] = decodeTableB[firstIndex];
                            decodeCharC[SharedState.position + 1] = decodeTableB[secondIndex];
                        }
                    }
                    SharedState.position += 2;
                }
            }
            result = new String(decodeCharC);
        }
        return result;
    }
}
