/*
 * Wraps two WebViewClient instances so that each WebView callback goes first to fallbackClient and
 * then to client. When client is null, the base WebViewClient implementation runs instead. Every
 * call into fallbackClient sits in a try block. Its catch passes the Throwable to
 * ErrorReporter.report with a tag and message built by decodeText or decodeTextBlock, so a failure
 * there never stops the callback from reaching client. Only the two URL-override paths act on the
 * fallback's answer, letting it claim a navigation and pass that claim down through nested
 * wrappers. handle gives a MessageHandler caller either client, and two static counters are
 * updated along the way.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.net.http.SslError;
import android.os.Message;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ExpandableListView;

import java.util.List;

/**
 * Implements MessageHandler through handle and WebViewClientProvider through getWebViewClient;
 * every WebViewClient callback it overrides follows the fallback-then-client order.
 */
public class ErrorSafeWebViewClient extends WebViewClient implements MessageHandler, WebViewClientProvider {
    // Counters driving the control-flow checks
    private static int counterA = 0;

    // Encrypted string data
    private static char[] keyChars = {};
    /**
     * counterB and counterA are static, so all instances and threads share them; each update sets
     * one to the other plus a constant modulo 128, keeping both in 0..127.
     */
    private static int counterB = 1;
    /**
     * Multiplied by the character index in decodeText, so each position of a decoded string gets
     * its own mask; only the low 16 bits of the result survive the char cast.
     */
    private static long xorKey = 7732463895314990453L;
    /**
     * Source of the round keys for decodeTextBlock, which reads indices 0 through 17, so it must
     * hold at least 18 entries; each call works on a clone and never writes to this array.
     */
    private static int[] keyInts = {};
    /**
     * Receives every callback first, inside a try block. If it is null, each call throws
     * NullPointerException inside that try; the exception is reported and the callback still
     * reaches client.
     */
    private WebViewClient fallbackClient;
    /**
     * Gets every callback after fallbackClient and supplies the return value of the
     * value-returning callbacks, unless the fallback claimed a URL. Its exceptions reach the
     * caller except in the two URL-override paths, where they are reported and the base
     * implementation answers.
     */
    private WebViewClient client;

    /**
     * Neither argument is checked. client may itself be an ErrorSafeWebViewClient, in which case
     * URL-override claims are forwarded into it.
     */
    public ErrorSafeWebViewClient(WebViewClient client, WebViewClient fallbackClient) {
        this.client = client;
        this.fallbackClient = fallbackClient;
    }

    /**
     * Returns client exactly as given to the constructor, possibly null; handle returns the same
     * value for its first action.
     */
    @Override
    public final WebViewClient getWebViewClient() {
        counterA = (counterB + 3) % 128;
        WebViewClient result = client;
        counterB = (counterA + 7) % 128;
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }

    /**
     * Declared as Object to match handle's return type; handle is its only caller and uses it for
     * the second action.
     */
    private Object getFallbackClient() {
        int step = counterA + 71;
        counterB = step % 128;
        if (step % 2 == 0) {
            ((ErrorSafeWebViewClient) null).superHashCode();
        }
        return fallbackClient;
    }

    /**
     * True only when client is non-null and its runtime class is a subclass of WebViewClient
     * rather than WebViewClient itself. For example, a plain new WebViewClient() gives false and
     * an anonymous subclass gives true.
     */
    private boolean hasCustomClient() {
        // getClass().equals compares exact classes, so any subclass passes, including a nested
        // ErrorSafeWebViewClient.
        if (client != null && !client.getClass().equals(WebViewClient.class)) {
            counterA = (counterB + 93) % 128;
            return true;
        }
        int step = counterA + 1;
        counterB = step % 128;
        if (step % 2 == 0) {
            int fault = 63 / 0;
        }
        return false;
    }

    /**
     * Passes byPass as false, so this wrapper claims the URL only if its own fallback does.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        counterB = (counterA + 109) % 128;
        return shouldOverrideUrl(view, url, false);
    }

    // The fallback client may claim the load first; the claim is passed down nested wrappers
    private boolean shouldOverrideUrl(WebView view, String url, boolean byPass) {
        counterB = (counterA + 33) % 128;
        try {
            // fallbackClient is evaluated before byPass, so it always sees the URL. When byPass is
            // true, its answer no longer matters and the method returns true.
            if (fallbackClient.shouldOverrideUrlLoading(view, url) || byPass) {
                WebViewClient wrapped = client;
                // Only a nested ErrorSafeWebViewClient is told of the claim, and its return value
                // is ignored. For example, A wraps B and B wraps a plain subclass C. If A's
                // fallback returns true, B runs with byPass true and B's fallback sees the URL. C
                // is never asked, and A returns true.
                if (wrapped instanceof ErrorSafeWebViewClient) {
                    ((ErrorSafeWebViewClient) wrapped).shouldOverrideUrl(view, url, true);
                }
                return true;
            }
        } catch (Throwable t) {
            // Catching Throwable means an exception or error in fallbackClient is reported and the
            // code falls through to client as though nothing was claimed.
            ErrorReporter.report(decodeText(TextUtils.lastIndexOf("", '0', 0) + 1, 21 - ExpandableListView.getPackedPositionChild(0L), (char) (ViewConfiguration.getLongPressTimeout() >> 16)).intern(), decodeText(21 - TextUtils.lastIndexOf("", (char) 48, 0, 0), 50 - TextUtils.indexOf("", "", 0, 0), (char) Color.blue(0)).intern(), t, false);
        }
        // The String path uses hasCustomClient rather than a null test, so a client that is a bare
        // WebViewClient instance is skipped and super answers directly.
        if (hasCustomClient()) {
            counterB = (counterA + 113) % 128;
            try {
                // Unlike most callbacks, an exception from client is caught here; it is reported,
                // and the method falls through to super.
                return client.shouldOverrideUrlLoading(view, url);
            } catch (Throwable t) {
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                String tag = decodeText((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1, 22 - View.resolveSizeAndState(0, 0, 0), (char) (-1 - TextUtils.lastIndexOf("", '0'))).intern();
                float minVolume = AudioTrack.getMinVolume();
                ErrorReporter.report(tag, decodeTextBlock(new int[]{}, (minVolume > 0.0f ? 1 : minVolume == 0.0f ? 0 : -1) + 52).intern(), t, false);
            }
        }

        // Reached when client is null or a bare WebViewClient, or when client threw.
        return super.shouldOverrideUrlLoading(view, url);
    }

    /**
     * Takes the same route as the String overload, through shouldOverrideRequest with byPass
     * false.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        counterB = (counterA + 41) % 128;
        boolean result = shouldOverrideRequest(view, request, false);
        int step = counterB + 13;
        counterA = step % 128;
        if (step % 2 != 0) {
            int fault = 77 / 0;
        }
        return result;
    }

    /**
     * Mirrors shouldOverrideUrl for a WebResourceRequest: the fallback's answer or byPass claims
     * the load, and the claim is forwarded to a nested wrapper.
     */
    private boolean shouldOverrideRequest(WebView view, WebResourceRequest request, boolean byPass) {
        int step = counterA + 117;
        counterB = step % 128;
        try {
            boolean overridden;
            if (step % 2 == 0) {
                overridden = fallbackClient.shouldOverrideUrlLoading(view, request);
                int fault = 68 / 0;
            } else {
                overridden = fallbackClient.shouldOverrideUrlLoading(view, request);
            }
            // As in the String path, the nested wrapper's own result is discarded and true is
            // returned whenever a claim exists.
            if (overridden || byPass) {
                WebViewClient wrapped = client;
                if (wrapped instanceof ErrorSafeWebViewClient) {
                    counterB = (counterA + 9) % 128;
                    ((ErrorSafeWebViewClient) wrapped).shouldOverrideRequest(view, request, true);
                }
                return true;
            }
        } catch (Throwable t) {
            float scrollFriction = ViewConfiguration.getScrollFriction();
            ErrorReporter.report(decodeText(1 - (scrollFriction > 0.0f ? 1 : scrollFriction == 0.0f ? 0 : -1), 22 - (ViewConfiguration.getJumpTapTimeout() >> 16), (char) (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern(), decodeText(Color.red(0) + 72, Color.blue(0) + 54, (char) View.resolveSize(0, 0)).intern(), t, false);
        }
        // Unlike the String path, only null is tested here, so a client that is a bare
        // WebViewClient instance is still called.
        if (client != null) {
            try {
                // A throw from client is reported, and control then reaches super below.
                return client.shouldOverrideUrlLoading(view, request);
            } catch (Throwable t) {
                int offset = ViewConfiguration.getPressedStateDuration() >> 16;
                float minVolume = AudioTrack.getMinVolume();
                ErrorReporter.report(decodeText(offset, (minVolume > 0.0f ? 1 : minVolume == 0.0f ? 0 : -1) + 22, (char) Color.blue(0)).intern(), decodeTextBlock(new int[]{}, TextUtils.getOffsetBefore("", 0) + 56).intern(), t, false);
            }
        }

        return super.shouldOverrideUrlLoading(view, request);
    }

    /**
     * The fallback is notified before client, so it sees the page start first; an exception from
     * client is not caught here.
     */
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        int step = counterB + 125;
        counterA = step % 128;
        try {
            if (step % 2 == 0) {
                fallbackClient.onPageStarted(view, url, favicon);
            } else {
                fallbackClient.onPageStarted(view, url, favicon);
                int fault = 76 / 0;
            }
        } catch (Throwable t) {
            ErrorReporter.report(decodeText(ImageFormat.getBitsPerPixel(0) + 1, 21 - ExpandableListView.getPackedPositionChild(0L), (char) (ViewConfiguration.getFadingEdgeLength() >> 16)).intern(), decodeTextBlock(new int[]{}, 34 - (ViewConfiguration.getTapTimeout() >> 16)).intern(), t, false);
        }
        // Because of the early return, super.onPageStarted runs only when client is null. A
        // non-null client alone decides whether the base behaviour runs.
        if (client != null) {
            client.onPageStarted(view, url, favicon);
            return;
        }
        super.onPageStarted(view, url, favicon);
        counterB = (counterA + 9) % 128;
    }

    /**
     * Same order as onPageStarted: fallback first, then client, or super when client is null.
     */
    @Override
    public void onPageFinished(WebView view, String url) {
        int step = counterB + 81;
        counterA = step % 128;
        try {
            if (step % 2 != 0) {
                fallbackClient.onPageFinished(view, url);
                ((ErrorSafeWebViewClient) null).superHashCode();
            } else {
                fallbackClient.onPageFinished(view, url);
            }
            counterA = (counterB + 97) % 128;
        } catch (Throwable t) {
            String tag = decodeText(TextUtils.getOffsetBefore("", 0), TextUtils.getTrimmedLength("") + 22, (char) Color.alpha(0)).intern();
            float scrollFriction = ViewConfiguration.getScrollFriction();
            ErrorReporter.report(tag, decodeTextBlock(new int[]{}, 36 - (scrollFriction > 0.0f ? 1 : scrollFriction == 0.0f ? 0 : -1)).intern(), t, false);
        }
        // The null test here is the inverse of onPageStarted's, but the outcome is the same: super
        // runs only without a client.
        if (client == null) {
            super.onPageFinished(view, url);
            return;
        }
        client.onPageFinished(view, url);
    }

    /**
     * Both clients are notified of each resource load in turn; nothing is returned, so the
     * fallback cannot block a load here.
     */
    @Override
    public void onLoadResource(WebView view, String url) {
        counterB = (counterA + 29) % 128;
        try {
            fallbackClient.onLoadResource(view, url);
        } catch (Throwable t) {
            int offset = ViewConfiguration.getJumpTapTimeout() >> 16;
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            float scrollFriction = ViewConfiguration.getScrollFriction();
            String tag = decodeText(offset, (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 21, (char) (1 - (scrollFriction > 0.0f ? 1 : scrollFriction == 0.0f ? 0 : -1))).intern();
            int messageOffset = (byte) KeyEvent.getModifierMetaStateMask() + 127;
            int messageLength = 34 - TextUtils.lastIndexOf("", '0', 0);
            float length = PointF.length(0.0f, 0.0f);
            ErrorReporter.report(tag, decodeText(messageOffset, messageLength, (char) (length > 0.0f ? 1 : length == 0.0f ? 0 : -1)).intern(), t, false);
        }
        // Only an exception from fallbackClient is caught; one from client propagates to the
        // WebView's caller.
        if (client != null) {
            int step = counterB + 19;
            counterA = step % 128;
            client.onLoadResource(view, url);
            if (step % 2 != 0) {
                int fault = ((Object[]) null).length;
            }
            return;
        }
        super.onLoadResource(view, url);
        int step = counterB + 11;
        counterA = step % 128;
        if (step % 2 != 0) {
            int fault = ((Object[]) null).length;
        }
    }

    /**
     * The fallback's WebResourceResponse is dropped. Only client's response, or super's when
     * client is null, reaches the WebView, so the fallback cannot supply a response through this
     * method.
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        try {
            // Called only for its side effects; the result is not stored.
            fallbackClient.shouldInterceptRequest(view, url);
            counterB = (counterA + 1) % 128;
        } catch (Throwable t) {
            String tag = decodeText(ViewConfiguration.getLongPressTimeout() >> 16, 21 - android.os.Process.getGidForName(""), (char) (ExpandableListView.getPackedPositionChild(0L) + 1)).intern();
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int messageOffset = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 160;
            int messageLength = (ViewConfiguration.getLongPressTimeout() >> 16) + 43;
            float complexToFloat = TypedValue.complexToFloat(0);
            ErrorReporter.report(tag, decodeText(messageOffset, messageLength, (char) (complexToFloat > 0.0f ? 1 : complexToFloat == 0.0f ? 0 : -1)).intern(), t, false);
        }
        // A null from client is returned as is.
        if (client != null) {
            return client.shouldInterceptRequest(view, url);
        }
        WebResourceResponse response = super.shouldInterceptRequest(view, url);
        int step = counterA + 79;
        counterB = step % 128;
        if (step % 2 == 0) {
            int fault = 1 / 0;
        }
        return response;
    }

    /**
     * Same rule as the String overload: the fallback's response is dropped, and client's or
     * super's is returned.
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        try {
            fallbackClient.shouldInterceptRequest(view, request);
            counterB = (counterA + 109) % 128;
        } catch (Throwable t) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            ErrorReporter.report(decodeText((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1, 22 - View.MeasureSpec.makeMeasureSpec(0, 0), (char) (-16777216 - Color.rgb(0, 0, 0))).intern(), decodeText((byte) KeyEvent.getModifierMetaStateMask() + 162, 43 - Color.red(0), (char) (TextUtils.indexOf("", '0') + 1)).intern(), t, false);
        }
        if (client == null) {
            return super.shouldInterceptRequest(view, request);
        }
        counterB = (counterA + 121) % 128;
        return client.shouldInterceptRequest(view, request);
    }

    /**
     * Both clients receive the same cursorMessage and resendMessage objects, so either of them may
     * act on them.
     */
    @Override
    public void onTooManyRedirects(WebView view, Message cursorMessage, Message resendMessage) {
        counterB = (counterA + 125) % 128;
        try {
            fallbackClient.onTooManyRedirects(view, cursorMessage, resendMessage);
        } catch (Throwable t) {
            float scrollFriction = ViewConfiguration.getScrollFriction();
            ErrorReporter.report(decodeText(View.resolveSize(0, 0), 21 - ImageFormat.getBitsPerPixel(0), (char) (1 - (scrollFriction > 0.0f ? 1 : scrollFriction == 0.0f ? 0 : -1))).intern(), decodeTextBlock(new int[]{}, 39 - (KeyEvent.getMaxKeyCode() >> 16)).intern(), t, false);
        }
        // super runs only when there is no client, so a non-null client decides alone how the
        // redirect messages are answered.
        if (client == null) {
            super.onTooManyRedirects(view, cursorMessage, resendMessage);
            return;
        }
        client.onTooManyRedirects(view, cursorMessage, resendMessage);
        counterB = (counterA + 49) % 128;
    }

    /**
     * Handles the String-based error callback in the usual order. errorCode, description and
     * failingUrl reach both clients unchanged.
     */
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        counterB = (counterA + 65) % 128;
        try {
            fallbackClient.onReceivedError(view, errorCode, description, failingUrl);
        } catch (Throwable t) {
            float length = PointF.length(0.0f, 0.0f);
            int offset = length > 0.0f ? 1 : length == 0.0f ? 0 : -1;
            int tagLength = (ViewConfiguration.getJumpTapTimeout() >> 16) + 22;
            long uptimeMillis = SystemClock.uptimeMillis();
            String tag = decodeText(offset, tagLength, (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1)).intern();
            float secondLength = PointF.length(0.0f, 0.0f);
            ErrorReporter.report(tag, decodeTextBlock(new int[]{}, (secondLength > 0.0f ? 1 : secondLength == 0.0f ? 0 : -1) + 36).intern(), t, false);
        }
        if (client != null) {
            int step = counterB + 75;
            counterA = step % 128;
            client.onReceivedError(view, errorCode, description, failingUrl);
            if (step % 2 != 0) {
                int fault = ((Object[]) null).length;
            }
            return;
        }
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    /**
     * Handles the WebResourceRequest overload. The same request and error objects are passed to
     * fallbackClient and then to client or super.
     */
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        counterB = (counterA + 9) % 128;
        try {
            fallbackClient.onReceivedError(view, request, error);
        } catch (Throwable t) {
            int offset = TextUtils.getOffsetAfter("", 0);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            long secondElapsedRealtime = SystemClock.elapsedRealtime();
            ErrorReporter.report(decodeText(offset, 23 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1), (char) (1 - (secondElapsedRealtime < 0L ? -1 : secondElapsedRealtime == 0L ? 0 : 1))).intern(), decodeTextBlock(new int[]{}, 36 - Color.alpha(0)).intern(), t, false);
        }
        if (client == null) {
            super.onReceivedError(view, request, error);
            return;
        }
        counterA = (counterB + 43) % 128;
        client.onReceivedError(view, request, error);
        counterB = (counterA + 39) % 128;
    }

    /**
     * Both clients see the same errorResponse object, and there is no return value to combine.
     */
    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        try {
            fallbackClient.onReceivedHttpError(view, request, errorResponse);
            counterB = (counterA + 13) % 128;
        } catch (Throwable t) {
            int normalizeMetaState = KeyEvent.normalizeMetaState(0);
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            String tag = decodeText(normalizeMetaState, (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 21, (char) TextUtils.indexOf("", "", 0)).intern();
            int messageOffset = 286 - (android.os.Process.myTid() >> 22);
            float minVolume = AudioTrack.getMinVolume();
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            ErrorReporter.report(tag, decodeText(messageOffset, (minVolume > 0.0f ? 1 : minVolume == 0.0f ? 0 : -1) + 40, (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 15023)).intern(), t, false);
        }
        if (client == null) {
            super.onReceivedHttpError(view, request, errorResponse);
            return;
        }
        counterB = (counterA + 23) % 128;
        client.onReceivedHttpError(view, request, errorResponse);
    }

    /**
     * As with onTooManyRedirects, dontResend and resend are the same Message objects for both
     * clients.
     */
    @Override
    public void onFormResubmission(WebView view, Message dontResend, Message resend) {
        counterA = (counterB + 79) % 128;

        try {
            fallbackClient.onFormResubmission(view, dontResend, resend);
            counterB = (counterA + 25) % 128;
        } catch (Throwable t) {
            long uptimeMillis = SystemClock.uptimeMillis();
            String tag = decodeText(1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), 22 - (android.os.Process.myPid() >> 22), (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask())).intern();
            float complexToFloat = TypedValue.complexToFloat(0);
            ErrorReporter.report(tag, decodeText((complexToFloat > 0.0f ? 1 : complexToFloat == 0.0f ? 0 : -1) + 204, 39 - TextUtils.getOffsetBefore("", 0), (char) KeyEvent.getDeadChar(0, 0)).intern(), t, false);
        }
        if (client == null) {
            super.onFormResubmission(view, dontResend, resend);
            return;
        }
        client.onFormResubmission(view, dontResend, resend);
    }

    /**
     * The fallback sees each history update, including reloads flagged by isReload, before client
     * does.
     */
    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        int step = counterB + 115;
        counterA = step % 128;
        try {
            if (step % 2 != 0) {
                fallbackClient.doUpdateVisitedHistory(view, url, isReload);
                ((ErrorSafeWebViewClient) null).superHashCode();
            } else {
                fallbackClient.doUpdateVisitedHistory(view, url, isReload);
            }
        } catch (Throwable t) {
            ErrorReporter.report(decodeText(ViewConfiguration.getKeyRepeatTimeout() >> 16, 22 - Drawable.resolveOpacity(0, 0), (char) (TextUtils.indexOf("", '0') + 1)).intern(), decodeTextBlock(new int[]{}, (android.os.Process.myPid() >> 22) + 43).intern(), t, false);
        }
        if (client != null) {
            int clientStep = counterB + 13;
            counterA = clientStep % 128;
            client.doUpdateVisitedHistory(view, url, isReload);
            if (clientStep % 2 != 0) {
                int fault = ((Object[]) null).length;
            }
            return;
        }
        super.doUpdateVisitedHistory(view, url, isReload);
    }

    /**
     * The same SslErrorHandler goes to fallbackClient and then to client, or to super when client
     * is null, so more than one of them may call methods on the handler.
     */
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        try {
            fallbackClient.onReceivedSslError(view, handler, error);
            counterB = (counterA + 83) % 128;
        } catch (Throwable t) {
            int offset = -1 - TextUtils.indexOf("", '0');
            int tagLength = 22 - (ViewConfiguration.getLongPressTimeout() >> 16);
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            ErrorReporter.report(decodeText(offset, tagLength, (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1)).intern(), decodeTextBlock(new int[]{}, TextUtils.indexOf("", "") + 39).intern(), t, false);
        }
        // A non-null client replaces the base handling completely, because super is not called
        // afterwards.
        if (client != null) {
            int step = counterB + 51;
            counterA = step % 128;
            client.onReceivedSslError(view, handler, error);
            if (step % 2 != 0) {
                int fault = 3 / 0;
            }
            return;
        }
        super.onReceivedSslError(view, handler, error);
    }

    /**
     * The same ClientCertRequest reaches both clients, so either may respond to it.
     */
    @Override
    public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
        counterB = (counterA + 45) % 128;
        try {
            fallbackClient.onReceivedClientCertRequest(view, request);
        } catch (Throwable t) {
            int offset = TextUtils.lastIndexOf("", '0', 0) + 1;
            int tagLength = 22 - (ViewConfiguration.getEdgeSlop() >> 16);
            long uptimeMillis = SystemClock.uptimeMillis();
            ErrorReporter.report(decodeText(offset, tagLength, (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1)).intern(), decodeTextBlock(new int[]{}, 48 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern(), t, false);
        }
        if (client != null) {
            client.onReceivedClientCertRequest(view, request);
            return;
        }
        super.onReceivedClientCertRequest(view, request);
        int step = counterB + 53;
        counterA = step % 128;
        if (step % 2 != 0) {
            int fault = ((Object[]) null).length;
        }
    }

    /**
     * The same HttpAuthHandler is handed to both clients in turn, so either may act on it.
     */
    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        counterB = (counterA + 77) % 128;
        try {
            fallbackClient.onReceivedHttpAuthRequest(view, handler, host, realm);
            counterA = (counterB + 21) % 128;
        } catch (Throwable t) {
            int offset = -1 - MotionEvent.axisFromString("");
            long uptimeMillis = SystemClock.uptimeMillis();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            ErrorReporter.report(decodeText(offset, 23 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1))).intern(), decodeTextBlock(new int[]{}, 46 - TextUtils.getCapsMode("", 0, 0)).intern(), t, false);
        }
        if (client != null) {
            client.onReceivedHttpAuthRequest(view, handler, host, realm);
            return;
        }
        super.onReceivedHttpAuthRequest(view, handler, host, realm);
    }

    /**
     * The fallback's boolean is ignored. Only client or super decides whether the key is consumed,
     * so the fallback cannot consume a key.
     */
    @Override
    public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        try {
            fallbackClient.shouldOverrideKeyEvent(view, event);
            counterA = (counterB + 113) % 128;
        } catch (Throwable t) {
            ErrorReporter.report(decodeText(1 + TextUtils.indexOf("", '0', 0, 0) + 0, TextUtils.getOffsetAfter("", 0) + 22, (char) (android.os.Process.myPid() >> 22)).intern(), decodeTextBlock(new int[]{}, 42 - TextUtils.lastIndexOf("", '0')).intern(), t, false);
        }
        if (client != null) {
            return client.shouldOverrideKeyEvent(view, event);
        }
        boolean result = super.shouldOverrideKeyEvent(view, event);
        int step = counterB + 97;
        counterA = step % 128;
        if (step % 2 != 0) {
            int fault = 65 / 0;
        }
        return result;
    }

    /**
     * Notification only: both clients see the key event, and client or super handles it last.
     */
    @Override
    public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
        counterB = (counterA + 61) % 128;
        try {
            fallbackClient.onUnhandledKeyEvent(view, event);
            counterB = (counterA + 25) % 128;
        } catch (Throwable t) {
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            ErrorReporter.report(decodeText((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1, (ViewConfiguration.getLongPressTimeout() >> 16) + 22, (char) Drawable.resolveOpacity(0, 0)).intern(), decodeTextBlock(new int[]{}, KeyEvent.keyCodeFromString("") + 40).intern(), t, false);
        }
        if (client == null) {
            super.onUnhandledKeyEvent(view, event);
            return;
        }
        client.onUnhandledKeyEvent(view, event);
    }

    /**
     * Both clients receive the old and new scale values unchanged; nothing is returned.
     */
    @Override
    public void onScaleChanged(WebView view, float oldScale, float newScale) {
        counterA = (counterB + 25) % 128;
        try {
            fallbackClient.onScaleChanged(view, oldScale, newScale);
        } catch (Throwable t) {
            int mode = View.MeasureSpec.getMode(0);
            int tagLength = 70 - AndroidCharacter.getMirror('0');
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            ErrorReporter.report(decodeText(mode, tagLength, (char) (1 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1))).intern(), decodeTextBlock(new int[]{}, 35 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern(), t, false);
        }
        if (client != null) {
            int step = counterB + 61;
            counterA = step % 128;
            client.onScaleChanged(view, oldScale, newScale);
            if (step % 2 != 0) {
                ((ErrorSafeWebViewClient) null).superHashCode();
            }
            int nextStep = counterB + 35;
            counterA = nextStep % 128;
            if (nextStep % 2 != 0) {
                int fault = 38 / 0;
            }
            return;
        }
        super.onScaleChanged(view, oldScale, newScale);
    }

    /**
     * realm, account and args are passed unchanged to fallbackClient and then to client or super.
     */
    @Override
    public void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
        counterB = (counterA + 123) % 128;
        try {
            fallbackClient.onReceivedLoginRequest(view, realm, account, args);
        } catch (Throwable t) {
            int defaultSize = View.getDefaultSize(0, 0);
            int tagLength = (ViewConfiguration.getJumpTapTimeout() >> 16) + 22;
            float length = PointF.length(0.0f, 0.0f);
            String tag = decodeText(defaultSize, tagLength, (char) (length > 0.0f ? 1 : length == 0.0f ? 0 : -1)).intern();
            float maxVolume = AudioTrack.getMaxVolume();
            ErrorReporter.report(tag, decodeText((maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1) + 242, 43 - View.MeasureSpec.getMode(0), (char) TextUtils.getOffsetAfter("", 0)).intern(), t, false);
        }
        if (client == null) {
            super.onReceivedLoginRequest(view, realm, account, args);
            return;
        }
        int step = counterB + 119;
        counterA = step % 128;
        client.onReceivedLoginRequest(view, realm, account, args);
        if (step % 2 != 0) {
            int fault = ((Object[]) null).length;
        }
    }

    /**
     * The fallback is told first that the page content is visible; client or super follows.
     */
    @Override
    public void onPageCommitVisible(WebView view, String url) {
        int step = counterB + 115;
        counterA = step % 128;
        try {
            if (step % 2 != 0) {
                fallbackClient.onPageCommitVisible(view, url);
                int fault = 29 / 0;
            } else {
                fallbackClient.onPageCommitVisible(view, url);
            }
            counterB = (counterA + 67) % 128;
        } catch (Throwable t) {
            ErrorReporter.report(decodeText(ViewConfiguration.getPressedStateDuration() >> 16, 22 + (ViewConfiguration.getWindowTouchSlop() >> 8), (char) View.getDefaultSize(0, 0)).intern(), decodeTextBlock(new int[]{}, 34 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern(), t, false);
        }
        if (client != null) {
            client.onPageCommitVisible(view, url);
            return;
        }
        super.onPageCommitVisible(view, url);
    }

    // Returns one of the two wrapped clients, selected by an encrypted action name
    @Override
    public final Object handle(String action, List<Object> parameters, ResponseCallback callback) {
        counterA = (counterB + 55) % 128;
        int ordinal = -1;
        // The hash is compared before equals, so an action whose hash matches neither constant
        // skips the string decoding. equals then rules out hash collisions. A null action throws
        // NullPointerException here, and parameters and callback are never read.
        int hashCode = action.hashCode();
        if (hashCode != 368095040) {
            if (hashCode == 381550901 && action.equals(decodeTextBlock(new int[]{}, 23 - KeyEvent.getDeadChar(0, 0)).intern())) {
                counterB = (counterA + 73) % 128;
                ordinal = 0;
            }
        } else if (action.equals(decodeText(326 - View.MeasureSpec.makeMeasureSpec(0, 0), 18 + Color.green(0), (char) TextUtils.getOffsetBefore("", 0)).intern())) {
            int step = counterA + 61;
            counterB = step % 128;
            ordinal = step % 2 == 0 ? 0 : 1;
        }
        // Ordinal 0 returns client and 1 returns fallbackClient. An unmatched action leaves -1 and
        // returns null, so a caller cannot tell an unknown action from a null client.
        switch (ordinal) {
            case 0:
                return getWebViewClient();
            case 1:
                Object result = getFallbackClient();
                counterB = (counterA + 63) % 128;
                return result;
            default:
                return null;
        }
    }

    /**
     * Builds a string of length chars, where char i is (i * xorKey) XOR keyChars[offset + i] XOR
     * xN, cut to 16 bits. For example, length 3 reads keyChars[offset] through keyChars[offset +
     * 2], so offset + length must not exceed keyChars.length. A zero length reads nothing, and a
     * negative one throws NegativeArraySizeException.
     */
    private static String decodeText(int offset, int length, char xN) {
        // DecodeState.index is a static loop counter shared by every caller, so the lock stops
        // concurrent decodes from advancing each other's index.
        synchronized (DecodeState.lock) {
            char[] substring = new char[length];
            for (DecodeState.index = 0; DecodeState.index < length; DecodeState.index++) {
                // The XOR is done in long arithmetic because xorKey is a long. Overflow in i *
                // xorKey does not change the low 16 bits, which are all the char cast keeps.
                substring[DecodeState.index] = (char) (((DecodeState.index * xorKey) ^ keyChars[(int) (DecodeState.index + offset)]) ^ xN);
            }
            return new String(substring);
        }
    }

    // 16-round Feistel decryption of packed string data
    private static String decodeTextBlock(int[] data, int length) {
        int roundKeyIndex;
        // BlockCipher.first, second and third are static working registers, so the lock keeps
        // interleaved calls from mixing their block state.
        synchronized (BlockCipher.lock) {
            char[] s = new char[4];
            // Each int of data yields two chars, so y holds twice data.length. data is read two
            // ints at a time, so its length must be even.
            char[] y = new char[data.length << 1];
            // Working on a clone leaves keyInts itself untouched, even though roundKeys is passed
            // to reverseArray.
            int[] roundKeys = keyInts.clone();
            BlockCipher.third = 0;
            while (BlockCipher.third < data.length) {
                s[0] = (char) (data[BlockCipher.third] >> 16);
                s[1] = (char) data[BlockCipher.third];
                s[2] = (char) (data[BlockCipher.third + 1] >> 16);
                s[3] = (char) data[BlockCipher.third + 1];
                // The four 16-bit halves are reassembled so that first holds data[third] and
                // second holds data[third + 1] as 32-bit words.
                BlockCipher.first = ((s[0] << 16) + s[1]);
                BlockCipher.second = ((s[2] << 16) + s[3]);
                // reverseArray is applied once before the rounds and again after them, so each
                // block starts from the same key order.
                BlockCipher.reverseArray(roundKeys);
                // Each of the 16 rounds XORs first with round key i, mixes substituteWord(first)
                // into second, then swaps the halves, in the Blowfish-style Feistel pattern.
                for (roundKeyIndex = 0; roundKeyIndex < 16; ++roundKeyIndex) {
                    BlockCipher.first ^= roundKeys[roundKeyIndex];
                    BlockCipher.second = BlockCipher.substituteWord(BlockCipher.first) ^ BlockCipher.second;
                    int temp = BlockCipher.first;
                    BlockCipher.first = BlockCipher.second;
                    BlockCipher.second = temp;
                }
                // Undoes the swap made by the last round. Keys 16 and 17 are then XORed into
                // second and first.
                int swapped = BlockCipher.first;
                BlockCipher.first = BlockCipher.second;
                BlockCipher.second = swapped;
                BlockCipher.second ^= roundKeys[16];
                BlockCipher.first ^= roundKeys[17];
                // Writes the halves back as four chars, high half first, at y[2*third] through
                // y[2*third + 3]. third then advances by 2, so the next pair fills the next four
                // chars.
                s[0] = (char) (BlockCipher.first >>> 16);
                s[1] = (char) BlockCipher.first;
                s[2] = (char) (BlockCipher.second >>> 16);
                s[3] = (char) BlockCipher.second;
                BlockCipher.reverseArray(roundKeys);
                y[BlockCipher.third << 1] = s[0];
                y[(BlockCipher.third << 1) + 1] = s[1];
                y[(BlockCipher.third << 1) + 2] = s[2];
                y[(BlockCipher.third << 1) + 3] = s[3];
                BlockCipher.third += 2;
            }
            // Keeps only the first length chars, dropping any trailing chars of the last block;
            // length larger than y.length makes this constructor throw.
            return new String(y, 0, length);
        }
    }
}
