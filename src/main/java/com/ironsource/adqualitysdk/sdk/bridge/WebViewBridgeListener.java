package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

final class WebViewBridgeListener implements WebViewListener {

    private static boolean decodingUseText = true;
    private static int decodingLengthA = 21;
    private static boolean decodingUseHex = true;
    private static char[] decodingTableA = {};
    private static char decodeKey = '\u0005';
    private static char[] decodeTable = {};

    private WebViewBridge bridge;

    WebViewBridgeListener(WebViewBridge webViewBridge) {
        this.bridge = webViewBridge;
    }

    @Override
    public final void onBridgeMessage(WebView webView, String bridgeName, String data) {
        String scheme;
        String payload;

        scheme = data.substring(0, data.indexOf('?'));
        payload = data.substring(data.indexOf('?') + 1);
        if (scheme.equals(decodeBytes(127, null, null, "").intern())) {
            bridge.refreshWebView(webView);
            return;
        }

        if (scheme.equals(decodeText((byte) 49, "", 6).intern())) {
            JSONObject message = WebViewBridge.parseUrlPayload(payload);
            bridge.enrichPayload(message, webView, bridge.createData(webView));
        } else if (scheme.equals(decodeText((byte) 72, "", 6).intern())) {
            JSONObject message = WebViewBridge.parseUrlPayload(payload);
            bridge.dispatchClientMessage(message, webView, bridge.getTrackerData(), bridge.createData(webView));
        } else if (scheme.equals(decodeBytes(127, null, null, "").intern()))
        {
            JSONObject message = WebViewBridge.parseUrlPayload(payload);
            message.remove(JsonKeys.strippedKey);
            bridge.postMessage(message, webView, bridge.createData(webView));
        }
        else if (scheme.equals(decodeText((byte) 114, "", 6).intern()))
        {
            JSONObject obj = WebViewBridge.parseUrlPayload(payload);
            final String logLevel = obj.optString(decodeBytes(127, null, null, "").intern());
            final String message = obj.optString(decodeText((byte) 37, "", 5).intern());
            final String stack = obj.optString(decodeText((byte) 39, "", 6).intern());
            final String time = obj.optString(decodeText((byte) 26, "", 5).intern());
            ErrorLogger2.reportError(logLevel, message, stack, time);
        }
    }

    @Override
    public final void onUrlLoading(WebView webView, String url, boolean isError) {
        if (bridge.filterEnabled) {
            if (bridge.allowedPrefixes == null) {
                sendPageEvent(webView, url, isError);
                return;
            } else if (bridge.allowedPrefixes.isEmpty()) {
                sendPageEvent(webView, url, isError);
                return;
            } else {
                for (Object prefix : bridge.allowedPrefixes) {
                    if (url.startsWith((String) prefix)) {
                        sendPageEvent(webView, url, isError);
                        return;
                    }
                }
            }
        }
    }

    @Override
    public final void onWebViewReady(WebView webView) {
        bridge.refreshWebView(webView);
    }

    private void sendPageEvent(WebView webView, String url, boolean isError) {
        JSONObject params = new JSONObject();
        try {
            params.put(JsonKeys.urlKey, url);
            params.put(JsonKeys.typeKey, decodeBytes(127, null, null, "").intern());
            params.put(JsonKeys.originalUrlKey, webView.getOriginalUrl());
            if (isError) {
                params.put(JsonKeys.errorKey, true);
            }
        } catch (JSONException ex) {
            Logger.logError(decodeText((byte) 118, "", 16).intern(), decodeBytes(127, null, null, "").intern() + ex.getLocalizedMessage());
        }

        bridge.dispatchPageEvent(params, webView, bridge.getTrackerData(), bridge.createData(webView));
    }

    @Override
    public final void onPromptMessage(WebView webView, String url) {
        try {
            JSONObject event = new JSONObject();
            event.put(JsonKeys.pageUrlKey, url);
            event.put(JsonKeys.stateKey, JsonKeys.stateValue);

            JSONObject message = new JSONObject();
            message.put(JsonKeys.eventKey, event);
            bridge.postListenerMessage(message, webView, this, bridge.createData(webView));
        } catch (Exception ex) {
            ErrorLogger2.reportException(decodeText((byte) 118, "", 16).intern(), decodeText((byte) 38, "", 29).intern(), ex, false);
        }
    }

    // Decodes an obfuscated string literal by reversed table lookup.
    private static String decodeBytes(int decodeLengthA,
                                      int[] decodeByteArrayA,
                                      String decodeStringA,
                                      String decodeTextA) {

        byte[] decodeTextBytesA;
        char[] decodeCharArrayA;
        try {
            decodeTextBytesA =
                    (
                            null!=decodeTextA?
                                    decodeTextA.getBytes(""):null
                    );
            decodeCharArrayA=
                    (
                            null!=decodeStringA?
                                    decodeStringA.toCharArray():null
                    );
            String result;
            synchronized (IndexState.lock) {
                char[] decodingTableA = WebViewBridgeListener.decodingTableA;
                int decodingLengthA = WebViewBridgeListener.decodingLengthA;
                if (decodingUseText) {
                    char[] decodeCharB = new char[IndexState.index = decodeTextBytesA.length];
                    for (
                            IndexState.count = 0;
                            IndexState.count < IndexState.index;
                            ++IndexState.count) {
                        decodeCharB[IndexState.count] = (char) (decodingTableA[decodeTextBytesA[IndexState.index - 1 - IndexState.count] + decodeLengthA] - decodingLengthA);
                    }
                    return new String(decodeCharB);
                }
                if (decodingUseHex) {
                    char[] decodeCharB = new char[IndexState.index = decodeCharArrayA.length];
                    for (
                            IndexState.count = 0;
                            IndexState.count < IndexState.index;
                            ++IndexState.count) {
                        decodeCharB[IndexState.count] = (char) (decodingTableA[decodeCharArrayA[IndexState.index - 1 - IndexState.count] - decodeLengthA] - decodingLengthA);
                    }
                    return new String(decodeCharB);
                }
                char[] decodeCharB = new char[IndexState.index = decodeByteArrayA.length];
                for (
                        IndexState.count = 0;
                        IndexState.count < IndexState.index;
                        ++IndexState.count) {
                    decodeCharB[IndexState.count] = (char) (decodingTableA[decodeByteArrayA[IndexState.index - 1 - IndexState.count] - decodeLengthA] - decodingLengthA);
                }
                result = new String(decodeCharB);
            }
            return result;
        }catch(Throwable thrown){
            throw rethrow(thrown);
        }
    }

    // Decodes an obfuscated string literal with a digraph substitution table.
    private static String decodeText(byte decodeKeyA,
                                     String decodeTextA,
                                     int decodeLengthA) {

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

    private static

    <T extends Throwable>

    RuntimeException
    rethrow(
            Throwable thrown) throws T {
        throw (T)(
                thrown);
    }

}
