/*
 * Forwards every WebView chrome callback to two WebChromeClient instances in a fixed order. Each
 * override first calls fallbackClient inside a try that catches any Throwable and logs it through
 * ErrorLogger2 with two strings built by decode. It then calls primaryClient, or the
 * WebChromeClient default when primaryClient is null, and only that second call's result is
 * returned. The handle method lets a caller fetch either stored client by a string name. Two
 * static counters shared by all instances are rewritten on most calls, and their parity steers
 * some branches, including which client handle returns.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Message;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import java.nio.ByteBuffer;
import java.util.List;

/**
 * Passes every callback to the fallback client first (failures are logged) and then
 * to the primary client, or to the default implementation when there is none.
 */
public class DelegatingWebChromeClient extends WebChromeClient implements Bridge.Exposed, MessageHandler {
    /**
     * Shared by all instances and all threads, starting at 1. Calls overwrite it with the other
     * counter plus a constant, taken modulo 128, so with the small non-negative sums used here it
     * stays in 0..127.
     */
    private static int flowToggle = 1;
    /**
     * Starts at 0 and is updated in the same way as flowToggle, usually from flowToggle. handle
     * reads its parity to choose which client to return.
     */
    private static int flowCounter;
    /**
     * Character table filled once by the static initializer. decode reads the slice from offset to
     * offset + length - 1, so a slice that runs past the array end throws
     * ArrayIndexOutOfBoundsException.
     */
    private static char[] encodedChars;
    /**
     * Multiplied by the character index inside decode. Only the low 16 bits of each XOR survive
     * the cast to char, so only those bits of index * decodeKey affect the output.
     */
    private static long decodeKey;
    /**
     * Called first in every callback. Anything it throws, including the NullPointerException
     * raised when this field is null, is caught and logged, and the primary client still runs. Its
     * return values are discarded.
     */
    private WebChromeClient fallbackClient;
    /**
     * Supplies every returned value. When null, each callback falls back to the WebChromeClient
     * implementation inherited through super. Exceptions it throws are not caught here and reach
     * the WebView caller.
     */
    private WebChromeClient primaryClient;

    // Loads the encoded character table read by decode()
    static {
        // Runs once at class initialization. Any Throwable is rethrown unchanged through
        // sneakyThrow, so a failure here makes class initialization fail rather than leaving the
        // table half built.
        try {
            // ISO-8859-1 turns each string character into one byte, and asCharBuffer pairs
            // consecutive bytes in big-endian order, the ByteBuffer default. get needs 1051 such
            // chars available or it throws BufferUnderflowException, which the catch rethrows.
            char[] chars = new char[1051];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 1051);
            // Assigned only after get succeeds, so a failed read leaves encodedChars null instead
            // of partly filled.
            encodedChars = chars;
            decodeKey = -6422886105608824916L;
        } catch (Throwable thrown) {
            // The throw keyword is only there to satisfy the compiler. sneakyThrow itself throws
            // and never returns.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Stores both clients as given, without null checks. A null primary selects the super
     * defaults, and a null fallback only produces a logged exception on each callback.
     */
    public DelegatingWebChromeClient(WebChromeClient primaryClient, WebChromeClient fallbackClient) {
        this.primaryClient = primaryClient;
        this.fallbackClient = fallbackClient;
    }

    /**
     * Returns primaryClient for handle. On the way it rewrites flowToggle from flowCounter, first
     * as (flowCounter + 41) % 128 and then as (flowCounter + 99) % 128.
     */
    private WebChromeClient getPrimaryClient() {
        int counter = flowCounter;
        int i = counter + 41;
        flowToggle = i % 128;
        WebChromeClient webChromeClient;
        if ((i % 2 == 0 ? 1 : 0) != 1) {
            webChromeClient = this.primaryClient;
        } else {
            webChromeClient = this.primaryClient;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        }
        counter += 99;
        flowToggle = counter % 128;
        if ((counter % 2 == 0 ? 0 : 1) != 1) {
            try {
                int i2 = 28 / 0;
                return webChromeClient;
            } catch (Throwable th) {
                throw th;
            }
        }
        return webChromeClient;
    }

    /**
     * Returns fallbackClient as Object, matching handle's return type. It leaves flowToggle at
     * (flowCounter + 13) % 128; for example, with flowCounter 0, flowToggle ends at 13.
     */
    private Object getFallbackClient() {
        int counter = flowCounter;
        int i = counter + 47;
        flowToggle = i % 128;
        int i2 = i % 2;
        WebChromeClient webChromeClient = this.fallbackClient;
        int i3 = counter + 13;
        flowToggle = i3 % 128;
        int i4 = i3 % 2;
        return webChromeClient;
    }

    @Override
    public void onProgressChanged(WebView webView, int i) {
        int i2 = flowCounter + 111;
        flowToggle = i2 % 128;
        int i3 = i2 % 2 == 0 ? 70 : 98;
        int i4 = 0;
        try {
            if (i3 != 70) {
                this.fallbackClient.onProgressChanged(webView, i);
            } else {
                this.fallbackClient.onProgressChanged(webView, i);
                int i5 = 87 / 0;
            }
        } catch (Throwable th) {
            // Builds the first log string from a slice of the character table. The offset, length
            // and key come from platform queries made at log time. intern returns the canonical
            // String instance for that text.
            String s = decode(android.os.Process.getThreadPriority(0) + 20 >> 6,
                    (android.os.Process.getThreadPriority(0) + 20 >> 6) + 24,
                    (char) (TextUtils.lastIndexOf("", '0', 0) + 52828)).intern();
            int offset = ExpandableListView.getPackedPositionChild(0L) + 25;
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            // ErrorLogger2.log receives the two decoded strings, the caught Throwable and false.
            // Whatever it does, control then continues to the primary call below.
            ErrorLogger2.log(s,
                    decode(offset, (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 37,
                    (char) TextUtils.indexOf("", "", 0, 0)).intern(), th, false);
        }
        WebChromeClient webChromeClient = this.primaryClient;
        // The ternary is only a null test, because i4 is still 0 at this point. A present primary
        // yields 1, which passes the check.
        if ((webChromeClient != null ? 1 : i4) != 0) {
            int i5 = flowCounter + 9;
            flowToggle = i5 % 128;
            int i6 = i5 % 2;
            webChromeClient.onProgressChanged(webView, i);
            return;
        }
        super.onProgressChanged(webView, i);
    }

    @Override
    public void onReceivedTitle(WebView webView, String str) {
        int i = flowToggle + 19;
        flowCounter = i % 128;
        int i2 = i % 2 != 0 ? 29 : 9;
        try {
            if (i2 != 29) {
                this.fallbackClient.onReceivedTitle(webView, str);
            } else {
                this.fallbackClient.onReceivedTitle(webView, str);
                ((DelegatingWebChromeClient) null).superHashCode();
            }
        } catch (Throwable th) {
            // The catch block itself is unprotected. If decode or ErrorLogger2.log throws here,
            // that exception leaves the method and the primary client is never called.
            ErrorLogger2.log(decode(TextUtils.indexOf("", ""), 24 - (ViewConfiguration.getScrollBarSize() >> 8),
                    (char) (52827 - (android.os.Process.myPid() >> 22))).intern(),
                    decode(62 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                    TextUtils.lastIndexOf("", '0', 0, 0) + 37, (char) (-1 - android.os.Process.getGidForName("")))
                    .intern(), th, false);
        }
        WebChromeClient webChromeClient = this.primaryClient;
        if (webChromeClient != null) {
            int i3 = flowToggle + 9;
            flowCounter = i3 % 128;
            int i4 = i3 % 2;
            webChromeClient.onReceivedTitle(webView, str);
            return;
        }
        // Reached only when primaryClient is null. The WebChromeClient default for a received
        // title does nothing.
        super.onReceivedTitle(webView, str);
        int i3 = flowCounter + 49;
        flowToggle = i3 % 128;
        if ((i3 % 2 == 0 ? 93 : 75) != 93) {
            return;
        }
        try {
            ((DelegatingWebChromeClient) null).superHashCode();
            return;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public void onReceivedIcon(WebView webView, Bitmap bitmap) {
        try {
            this.fallbackClient.onReceivedIcon(webView, bitmap);
            int i = flowToggle + 97;
            flowCounter = i % 128;
            int i2 = i % 2;
        } catch (Throwable th) {
            // The platform values are shifted right before use, so only their high bits affect the
            // decode arguments. These calls are made on every failure, not cached.
            int offset = ViewConfiguration.getDoubleTapTimeout() >> 16;
            int length = (ViewConfiguration.getTapTimeout() >> 16) + 24;
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            String s = decode(offset, length,
                    (char) (52827 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1))).intern();
            int offset2 = ExpandableListView.getPackedPositionGroup(0L) + 98;
            int length2 = Color.red(0) + 35;
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            ErrorLogger2.log(s,
                    decode(offset2, length2,
                    (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1)).intern(),
                    th, false);
        }
        WebChromeClient webChromeClient = this.primaryClient;
        // Comparing the marker 67 or 4 with 4 is a null test on the primary client.
        if ((webChromeClient != null ? 67 : 4) != 4) {
            webChromeClient.onReceivedIcon(webView, bitmap);
            int i3 = flowToggle + 31;
            flowCounter = i3 % 128;
            int i4 = i3 % 2;
            return;
        }
        super.onReceivedIcon(webView, bitmap);
    }

    @Override
    public void onReceivedTouchIconUrl(WebView webView, String str, boolean z) {
        int i = flowToggle + 9;
        flowCounter = i % 128;
        int i2 = i % 2;
        int i3 = 16;
        try {
            this.fallbackClient.onReceivedTouchIconUrl(webView, str, z);
        } catch (Throwable th) {
            long uptimeMillis = SystemClock.uptimeMillis();
            int offset = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1;
            int length = 24 - (ViewConfiguration.getTouchSlop() >> 8);
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            String s = decode(offset, length,
                    (char) (52826 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1))).intern();
            float pointLength = PointF.length(0.0F, 0.0F);
            ErrorLogger2.log(s,
                    decode(133 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                    43 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                    (char) (2564 - View.MeasureSpec.getMode(0))).intern(), th, false);
        }
        WebChromeClient webChromeClient = this.primaryClient;
        // A marker of 40 means the primary is null, so the inherited no-op default runs instead.
        if ((webChromeClient != null ? 67 : 40) != 67) {
            super.onReceivedTouchIconUrl(webView, str, z);
            return;
        }
        int i4 = flowToggle + 3;
        flowCounter = i4 % 128;
        if (i4 % 2 != 0) {
            webChromeClient.onReceivedTouchIconUrl(webView, str, z);
            try {
                ((DelegatingWebChromeClient) null).superHashCode();
            } catch (Throwable th2) {
                throw th2;
            }
        } else {
            webChromeClient.onReceivedTouchIconUrl(webView, str, z);
        }
        int i5 = flowToggle + 119;
        flowCounter = i5 % 128;
        if ((i5 % 2 == 0 ? 86 : i3) != 86) {
            try {
                int i6 = 98 / 0;
                return;
            } catch (Throwable th3) {
                throw th3;
            }
        }
    }

    @Override
    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback customViewCallback) {
        int i = flowCounter + 27;
        flowToggle = i % 128;
        int i2 = i % 2 == 0 ? 78 : 81;
        try {
            if (i2 != 81) {
                this.fallbackClient.onShowCustomView(view, customViewCallback);
                int i3 = 57 / 0;
            } else {
                this.fallbackClient.onShowCustomView(view, customViewCallback);
            }
            int i4 = flowCounter + 25;
            flowToggle = i4 % 128;
            int i5 = i4 % 2;
        } catch (Throwable th) {
            int offset = TextUtils.lastIndexOf("", '0', 0) + 1;
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            // Another pair of decode calls for the log message. Only the catch path pays for these
            // platform queries and string builds.
            String s = decode(offset, 25 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                    (char) (52826 - ExpandableListView.getPackedPositionChild(0L))).intern();
            int offset2 = 176 - TextUtils.getTrimmedLength("");
            int length2 = 36 - TextUtils.lastIndexOf("", '0');
            long uptimeMillis = SystemClock.uptimeMillis();
            ErrorLogger2.log(s,
                    decode(offset2, length2, (char) (43152 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1))).intern(),
                    th, false);
        }
        WebChromeClient webChromeClient = this.primaryClient;
        // 10 is chosen only for a present primary. Any other marker sends the call to the default.
        if ((webChromeClient != null ? 10 : 67) != 10) {
            super.onShowCustomView(view, customViewCallback);
            return;
        }
        webChromeClient.onShowCustomView(view, customViewCallback);
    }

    @Override
    @Deprecated
    public void onShowCustomView(View view, int i, WebChromeClient.CustomViewCallback customViewCallback) {
        int i2 = flowToggle + 91;
        flowCounter = i2 % 128;
        int i3 = i2 % 2;
        try {
            this.fallbackClient.onShowCustomView(view, i, customViewCallback);
            int i4 = flowCounter + 71;
            flowToggle = i4 % 128;
            int i5 = i4 % 2;
        } catch (Throwable th) {
            String s = decode(-1 - (byte) KeyEvent.getModifierMetaStateMask(),
                    (ViewConfiguration.getScrollDefaultDelay() >> 16) + 24,
                    (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 52827)).intern();
            int offset = 175 - TextUtils.indexOf("", '0', 0);
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            ErrorLogger2.log(s,
                    decode(offset, 38 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                    (char) (43151 - TextUtils.getCapsMode("", 0, 0))).intern(), th, false);
        }
        // The primary receives the orientation unchanged. When it is absent, the inherited
        // deprecated default handles the call.
        WebChromeClient webChromeClient = this.primaryClient;
        if ((webChromeClient != null ? 36 : 90) != 90) {
            webChromeClient.onShowCustomView(view, i, customViewCallback);
            return;
        }
        super.onShowCustomView(view, i, customViewCallback);
    }

    @Override
    public void onHideCustomView() {
        try {
            this.fallbackClient.onHideCustomView();
            int i = flowCounter + 69;
            flowToggle = i % 128;
            int i2 = i % 2;
        } catch (Throwable th) {
            int normalizeMetaState = KeyEvent.normalizeMetaState(0);
            float minVolume = AudioTrack.getMinVolume();
            ErrorLogger2.log(decode(normalizeMetaState, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 24,
                    (char) (52827 - TextUtils.getOffsetAfter("", 0))).intern(),
                    decode(View.combineMeasuredStates(0, 0) + 213, KeyEvent.getDeadChar(0, 0) + 37,
                    (char) (18014 - View.getDefaultSize(0, 0))).intern(), th, false);
        }
        WebChromeClient webChromeClient = this.primaryClient;
        // Marker 36 means the primary exists. Anything else runs the inherited default instead.
        if ((webChromeClient != null ? 36 : 96) != 36) {
            super.onHideCustomView();
            return;
        }
        int i3 = flowToggle + 37;
        flowCounter = i3 % 128;
        int i4 = i3 % 2 != 0 ? 1 : 0;
        webChromeClient.onHideCustomView();
        if (i4 != 0) {
            try {
                int i5 = 7 / 0;
            } catch (Throwable th2) {
                throw th2;
            }
        }
    }

    @Override
    public boolean onCreateWindow(WebView webView, boolean z, boolean z2, Message message) {
        try {
            this.fallbackClient.onCreateWindow(webView, z, z2, message);
        } catch (Throwable th) {
            int defaultSize = View.getDefaultSize(0, 0);
            int length = TextUtils.getTrimmedLength("") + 24;
            long uptimeMillis = SystemClock.uptimeMillis();
            String s = decode(defaultSize, length, (char) (52828 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)))
                    .intern();
            int offset = 250 - Color.alpha(0);
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            ErrorLogger2.log(s,
                    decode(offset, 36 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                    (char) (56152 - View.getDefaultSize(0, 0))).intern(), th, false);
        }
        WebChromeClient webChromeClient = this.primaryClient;
        if ((webChromeClient != null ? 53 : 87) != 87) {
            int i = flowCounter + 41;
            flowToggle = i % 128;
            int i2 = i % 2;
            return webChromeClient.onCreateWindow(webView, z, z2, message);
        }
        // With no primary, the WebChromeClient default answers false, which tells the WebView that
        // no window was created.
        boolean onCreateWindow = super.onCreateWindow(webView, z, z2, message);
        int i = flowCounter + 89;
        flowToggle = i % 128;
        if ((i % 2 == 0 ? 68 : 30) != 30) {
            try {
                int i2 = 40 / 0;
                return onCreateWindow;
            } catch (Throwable th2) {
                throw th2;
            }
        }
        return onCreateWindow;
    }

    @Override
    public void onRequestFocus(WebView webView) {
        int i = flowCounter + 57;
        flowToggle = i % 128;
        int i2 = i % 2;
        try {
            this.fallbackClient.onRequestFocus(webView);
        } catch (Throwable th) {
            ErrorLogger2.log(decode(48 - AndroidCharacter.getMirror('0'), (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 24,
                    (char) (ExpandableListView.getPackedPositionGroup(0L) + 52827)).intern(),
                    decode((ViewConfiguration.getTapTimeout() >> 16) + 285, TextUtils.indexOf("", '0', 0, 0) + 36,
                    (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern(), th, false);
        }
        WebChromeClient webChromeClient = this.primaryClient;
        if ((webChromeClient != null ? 1 : 0) != 1) {
            super.onRequestFocus(webView);
            return;
        }
        int i3 = flowToggle + 11;
        flowCounter = i3 % 128;
        int i4 = i3 % 2;
        webChromeClient.onRequestFocus(webView);
        int i5 = flowCounter + 5;
        flowToggle = i5 % 128;
        if ((i5 % 2 == 0 ? 10 : 81) != 10) {
            return;
        }
        try {
            int i6 = 10 / 0;
            return;
        } catch (Throwable th2) {
            throw th2;
        }
    }

    @Override
    public void onCloseWindow(WebView webView) {
        int i = flowToggle + 67;
        flowCounter = i % 128;
        int i2 = i % 2;
        int i3 = 1;
        int i4 = i2 != 0 ? 1 : 0;
        try {
            if (i4 != 0) {
                this.fallbackClient.onCloseWindow(webView);
                int i5 = 65 / 0;
            } else {
                this.fallbackClient.onCloseWindow(webView);
            }
        } catch (Throwable th) {
            ErrorLogger2.log(decode(-1 - ExpandableListView.getPackedPositionChild(0L), (ViewConfiguration.getTouchSlop() >> 8) + 24,
                    (char) (TextUtils.getOffsetAfter("", 0) + 52827)).intern(),
                    decode((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 320, 34 - Drawable.resolveOpacity(0, 0),
                    (char) (42093 - (KeyEvent.getMaxKeyCode() >> 16))).intern(), th, false);
        }
        WebChromeClient webChromeClient = this.primaryClient;
        if (webChromeClient != null) {
            webChromeClient.onCloseWindow(webView);
            int i5 = flowCounter + 33;
            flowToggle = i5 % 128;
            if ((i5 % 2 == 0 ? 0 : i3) != 0) {
                return;
            }
            try {
                ((DelegatingWebChromeClient) null).superHashCode();
                return;
            } catch (Throwable th2) {
                throw th2;
            }
        }
        super.onCloseWindow(webView);
        int i5 = flowToggle + 85;
        flowCounter = i5 % 128;
        int i6 = i5 % 2;
    }

    @Override
    public boolean onJsAlert(WebView webView, String str, String str2, JsResult jsResult) {
        int i = 0;
        try {
            this.fallbackClient.onJsAlert(webView, str, str2, jsResult);
            int i2 = flowToggle + 39;
            flowCounter = i2 % 128;
            int i3 = i2 % 2;
        } catch (Throwable th) {
            ErrorLogger2.log(decode(ViewConfiguration.getWindowTouchSlop() >> 8, 24 - View.MeasureSpec.getSize(0),
                    (char) (TextUtils.getOffsetAfter("", 0) + 52827)).intern(),
                    decode(353 - MotionEvent.axisFromString(""), 30 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                    (char) (54753 - (ViewConfiguration.getKeyRepeatTimeout() >> 16))).intern(), th, false);
        }
        WebChromeClient webChromeClient = this.primaryClient;
        if ((webChromeClient != null ? 9 : 46) != 46) {
            int i2 = flowToggle + 53;
            flowCounter = i2 % 128;
            // i stays 0 throughout, so i3 is 1 only when (flowToggle + 53) is even. For example,
            // flowToggle 1 gives 54, which is even, so i3 becomes 1.
            int i3 = i2 % 2 == 0 ? 1 : i;
            boolean onJsAlert = webChromeClient.onJsAlert(webView, str, str2, jsResult);
            if (i3 != 1) {
                try {
                    ((DelegatingWebChromeClient) null).superHashCode();
                    return onJsAlert;
                } catch (Throwable th2) {
                    throw th2;
                }
            }
            return onJsAlert;
        }
        return super.onJsAlert(webView, str, str2, jsResult);
    }

    @Override
    public boolean onJsConfirm(WebView webView, String str, String str2, JsResult jsResult) {
        int i = flowToggle + 31;
        flowCounter = i % 128;
        int i2 = i % 2;
        try {
            this.fallbackClient.onJsConfirm(webView, str, str2, jsResult);
        } catch (Throwable th) {
            String s = decode(ViewConfiguration.getJumpTapTimeout() >> 16, 23 - TextUtils.lastIndexOf("", '0', 0, 0),
                    (char) (52826 - TextUtils.indexOf("", '0', 0, 0))).intern();
            int offset = 384 - KeyEvent.getDeadChar(0, 0);
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            ErrorLogger2.log(s,
                    decode(offset, (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 32,
                    (char) (59418 - (ViewConfiguration.getScrollDefaultDelay() >> 16))).intern(), th, false);
        }
        WebChromeClient webChromeClient = this.primaryClient;
        if ((webChromeClient != null ? 5 : 59) != 59) {
            return webChromeClient.onJsConfirm(webView, str, str2, jsResult);
        }
        // Only reached when primaryClient is null. The result is computed before the counter
        // update and returned unchanged.
        boolean onJsConfirm = super.onJsConfirm(webView, str, str2, jsResult);
        int i3 = flowToggle + 45;
        flowCounter = i3 % 128;
        int i4 = i3 % 2;
        return onJsConfirm;
    }

    @Override
    public boolean onJsPrompt(WebView webView, String str, String str2, String str3, JsPromptResult jsPromptResult) {
        try {
            this.fallbackClient.onJsPrompt(webView, str, str2, str3, jsPromptResult);
        } catch (Throwable th) {
            ErrorLogger2.log(decode(ViewConfiguration.getScrollDefaultDelay() >> 16, -16777192 - Color.rgb(0, 0, 0),
                    (char) (Color.green(0) + 52827)).intern(),
                    decode(415 - TextUtils.lastIndexOf("", '0', 0, 0), 31 - View.MeasureSpec.getSize(0),
                    (char) (ViewConfiguration.getLongPressTimeout() >> 16)).intern(), th, false);
        }
        WebChromeClient webChromeClient = this.primaryClient;
        if ((webChromeClient != null ? 83 : 92) != 83) {
            // No primary: the default returns false, leaving the prompt to the WebView.
            boolean onJsPrompt = super.onJsPrompt(webView, str, str2, str3, jsPromptResult);
            int i = flowToggle + 25;
            flowCounter = i % 128;
            int i2 = i % 2;
            return onJsPrompt;
        }
        boolean onJsPrompt = webChromeClient.onJsPrompt(webView, str, str2, str3, jsPromptResult);
        int i = flowToggle + 15;
        flowCounter = i % 128;
        if ((i % 2 != 0 ? 51 : 82) != 51) {
            return onJsPrompt;
        }
        try {
            ((DelegatingWebChromeClient) null).superHashCode();
            return onJsPrompt;
        } catch (Throwable th2) {
            throw th2;
        }
    }

    @Override
    public boolean onJsBeforeUnload(WebView webView, String str, String str2, JsResult jsResult) {
        int i = flowToggle + 19;
        flowCounter = i % 128;
        int i2 = i % 2;
        try {
            this.fallbackClient.onJsBeforeUnload(webView, str, str2, jsResult);
            int i3 = flowToggle + 89;
            flowCounter = i3 % 128;
            int i4 = i3 % 2;
        } catch (Throwable th) {
            String s = decode(ViewConfiguration.getKeyRepeatDelay() >> 16, TextUtils.lastIndexOf("", '0', 0) + 25,
                    (char) (52827 - TextUtils.getOffsetBefore("", 0))).intern();
            float maxVolume = AudioTrack.getMaxVolume();
            ErrorLogger2.log(s,
                    decode(448 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), View.resolveSize(0, 0) + 37,
                    (char) (51155 - (ViewConfiguration.getMinimumFlingVelocity() >> 16))).intern(), th, false);
        }
        WebChromeClient webChromeClient = this.primaryClient;
        if ((webChromeClient != null ? 77 : 57) != 57) {
            return webChromeClient.onJsBeforeUnload(webView, str, str2, jsResult);
        }
        return super.onJsBeforeUnload(webView, str, str2, jsResult);
    }

    @Override
    @Deprecated
    public void onExceededDatabaseQuota(String str, String str2, long j, long j2, long j3, WebStorage.QuotaUpdater quotaUpdater) {
        int i = flowToggle + 59;
        flowCounter = i % 128;
        int i2 = i % 2;
        int i3 = 0;
        try {
            this.fallbackClient.onExceededDatabaseQuota(str, str2, j, j2, j3, quotaUpdater);
        } catch (Throwable th) {
            ErrorLogger2.log(decode(android.os.Process.myPid() >> 22, 24 - Color.blue(0),
                    (char) (AndroidCharacter.getMirror('0') + 52779)).intern(),
                    decode(TextUtils.indexOf("", "", 0, 0) + 484, 44 - Color.green(0),
                    (char) (-16777216 - Color.rgb(0, 0, 0))).intern(), th, false);
        }
        WebChromeClient webChromeClient = this.primaryClient;
        // Comparing the marker 57 or 37 with 37 is a null test; 57 means the primary is present.
        if ((webChromeClient != null ? 57 : 37) != 37) {
            int i4 = flowCounter + 95;
            flowToggle = i4 % 128;
            int i5 = i4 % 2 == 0 ? 1 : i3;
            webChromeClient.onExceededDatabaseQuota(str, str2, j, j2, j3, quotaUpdater);
            if (i5 != 0) {
                try {
                    ((DelegatingWebChromeClient) null).superHashCode();
                    return;
                } catch (Throwable th2) {
                    throw th2;
                }
            }
            return;
        }
        super.onExceededDatabaseQuota(str, str2, j, j2, j3, quotaUpdater);
    }

    @Override
    @Deprecated
    public void onReachedMaxAppCacheSize(long j, long j2, WebStorage.QuotaUpdater quotaUpdater) {
        int i = flowToggle + 105;
        flowCounter = i % 128;
        int i2 = i % 2;
        try {
            this.fallbackClient.onReachedMaxAppCacheSize(j, j2, quotaUpdater);
        } catch (Throwable th) {
            int offset = ViewConfiguration.getFadingEdgeLength() >> 16;
            long uptimeMillis = SystemClock.uptimeMillis();
            String s = decode(offset, 25 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                    (char) (52827 - TextUtils.getOffsetAfter("", 0))).intern();
            int offset2 = KeyEvent.keyCodeFromString("") + 528;
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            ErrorLogger2.log(s,
                    decode(offset2, 46 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                    (char) (ViewConfiguration.getTapTimeout() >> 16)).intern(), th, false);
        }
        WebChromeClient webChromeClient = this.primaryClient;
        // The marker is 97 only for a non-null primary. Otherwise the inherited default runs,
        // followed by a counter update.
        if ((webChromeClient != null ? 97 : 6) != 97) {
            super.onReachedMaxAppCacheSize(j, j2, quotaUpdater);
            int i3 = flowToggle + 79;
            flowCounter = i3 % 128;
            if ((i3 % 2 != 0 ? 30 : 17) != 17) {
                try {
                    int length = ((Object[]) null).length;
                    return;
                } catch (Throwable th2) {
                    throw th2;
                }
            }
            return;
        }
        webChromeClient.onReachedMaxAppCacheSize(j, j2, quotaUpdater);
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String str, GeolocationPermissions.Callback callback) {
        int i = flowCounter + 27;
        flowToggle = i % 128;
        int i2 = i % 2;
        try {
            this.fallbackClient.onGeolocationPermissionsShowPrompt(str, callback);
            int i3 = flowCounter + 95;
            flowToggle = i3 % 128;
            int i4 = i3 % 2;
        } catch (Throwable th) {
            ErrorLogger2.log(decode(TextUtils.indexOf("", "", 0, 0), 24 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                    (char) (TextUtils.indexOf("", "", 0) + 52827)).intern(),
                    decode(573 - View.combineMeasuredStates(0, 0),
                    (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 55,
                    (char) (19030 - ExpandableListView.getPackedPositionChild(0L))).intern(), th, false);
        }
        WebChromeClient webChromeClient = this.primaryClient;
        if ((webChromeClient != null ? 79 : 30) != 30) {
            int i3 = flowToggle + 79;
            flowCounter = i3 % 128;
            int i4 = i3 % 2 != 0 ? 0 : 1;
            webChromeClient.onGeolocationPermissionsShowPrompt(str, callback);
            if (i4 != 0) {
                return;
            }
            try {
                int i5 = 59 / 0;
                return;
            } catch (Throwable th2) {
                throw th2;
            }
        }
        // Used only without a primary. The WebChromeClient default does nothing, so no answer is
        // given on the callback here.
        super.onGeolocationPermissionsShowPrompt(str, callback);
    }

    @Override
    public void onGeolocationPermissionsHidePrompt() {
        try {
            this.fallbackClient.onGeolocationPermissionsHidePrompt();
        } catch (Throwable th) {
            float scrollFriction = ViewConfiguration.getScrollFriction();
            String s = decode(1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                    KeyEvent.keyCodeFromString("") + 24, (char) (52827 - Color.blue(0))).intern();
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            float pointLength = PointF.length(0.0F, 0.0F);
            ErrorLogger2.log(s,
                    decode(629 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                    55 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1), (char) (32033 - KeyEvent.normalizeMetaState(0)))
                    .intern(), th, false);
        }
        WebChromeClient webChromeClient = this.primaryClient;
        // 64 marks a present primary. Any other value runs the inherited default instead.
        if ((webChromeClient != null ? 64 : 51) != 64) {
            super.onGeolocationPermissionsHidePrompt();
            int i = flowToggle + 53;
            flowCounter = i % 128;
            if (i % 2 != 0) {
                try {
                    int i2 = 49 / 0;
                    return;
                } catch (Throwable th2) {
                    throw th2;
                }
            }
            return;
        }
        int i = flowToggle + 63;
        flowCounter = i % 128;
        int i2 = i % 2 != 0 ? 14 : 20;
        webChromeClient.onGeolocationPermissionsHidePrompt();
        if (i2 != 20) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th3) {
                throw th3;
            }
        }
    }

    @Override
    public void onPermissionRequest(PermissionRequest permissionRequest) {
        int i = flowCounter + 57;
        flowToggle = i % 128;
        int i2 = i % 2;
        try {
            this.fallbackClient.onPermissionRequest(permissionRequest);
            int i3 = flowToggle + 17;
            flowCounter = i3 % 128;
            int i4 = i3 % 2;
        } catch (Throwable th) {
            ErrorLogger2.log(decode(ViewConfiguration.getMaximumDrawingCacheSize() >> 24, Color.rgb(0, 0, 0) + 16777240,
                    (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 52827)).intern(),
                    decode(View.MeasureSpec.makeMeasureSpec(0, 0) + 683, 40 - Color.green(0),
                    (char) (View.getDefaultSize(0, 0) + 35100)).intern(), th, false);
        }
        WebChromeClient webChromeClient = this.primaryClient;
        if ((webChromeClient != null ? 65 : 27) != 65) {
            super.onPermissionRequest(permissionRequest);
            return;
        }
        int i3 = flowToggle + 101;
        flowCounter = i3 % 128;
        int i4 = i3 % 2;
        webChromeClient.onPermissionRequest(permissionRequest);
    }

    @Override
    public void onPermissionRequestCanceled(PermissionRequest permissionRequest) {
        try {
            this.fallbackClient.onPermissionRequestCanceled(permissionRequest);
            int i = flowToggle + 109;
            flowCounter = i % 128;
            int i2 = i % 2;
        } catch (Throwable th) {
            int offset = android.os.Process.myPid() >> 22;
            int length = 24 - TextUtils.indexOf("", "", 0, 0);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            String s = decode(offset, length, (char) (52828 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)))
                    .intern();
            int offset2 = 723 - (ViewConfiguration.getTouchSlop() >> 8);
            float maxVolume = AudioTrack.getMaxVolume();
            ErrorLogger2.log(s,
                    decode(offset2, 49 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                    (char) (8599 - MotionEvent.axisFromString(""))).intern(), th, false);
        }
        WebChromeClient webChromeClient = this.primaryClient;
        if ((webChromeClient != null ? 46 : 21) != 21) {
            webChromeClient.onPermissionRequestCanceled(permissionRequest);
            return;
        }
        super.onPermissionRequestCanceled(permissionRequest);
        int i = flowCounter + 73;
        flowToggle = i % 128;
        int i2 = i % 2;
    }

    @Override
    @Deprecated
    public boolean onJsTimeout() {
        try {
            this.fallbackClient.onJsTimeout();
            int i = flowCounter + 65;
            flowToggle = i % 128;
            int i2 = i % 2;
        } catch (Throwable th) {
            int offset = ViewConfiguration.getMaximumFlingVelocity() >> 16;
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            ErrorLogger2.log(decode(offset, (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 24,
                    (char) (View.resolveSize(0, 0) + 52827)).intern(),
                    decode(ExpandableListView.getPackedPositionGroup(0L) + 771, TextUtils.indexOf("", '0', 0, 0) + 33,
                    (char) KeyEvent.normalizeMetaState(0)).intern(), th, false);
        }
        WebChromeClient webChromeClient = this.primaryClient;
        if ((webChromeClient != null ? 91 : 22) != 22) {
            boolean onJsTimeout = webChromeClient.onJsTimeout();
            int i = flowCounter + 57;
            flowToggle = i % 128;
            int i2 = i % 2;
            return onJsTimeout;
        }
        return super.onJsTimeout();
    }

    @Override
    @Deprecated
    public void onConsoleMessage(String str, int i, String str2) {
        int i2 = flowCounter + 51;
        flowToggle = i2 % 128;
        int i3 = i2 % 2;
        try {
            this.fallbackClient.onConsoleMessage(str, i, str2);
            int i4 = flowCounter + 3;
            flowToggle = i4 % 128;
            int i5 = i4 % 2;
        } catch (Throwable th) {
            int offset = ViewConfiguration.getDoubleTapTimeout() >> 16;
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            ErrorLogger2.log(decode(offset, (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 23,
                    (char) (52827 - (ViewConfiguration.getJumpTapTimeout() >> 16))).intern(),
                    decode((ViewConfiguration.getTouchSlop() >> 8) + 803,
                    37 - (ViewConfiguration.getPressedStateDuration() >> 16),
                    (char) (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern(), th, false);
        }
        WebChromeClient webChromeClient = this.primaryClient;
        // 91 marks a present primary. A null primary sends the call to the inherited no-op
        // default.
        if ((webChromeClient != null ? 91 : 39) != 91) {
            super.onConsoleMessage(str, i, str2);
            return;
        }
        int i4 = flowToggle + 29;
        flowCounter = i4 % 128;
        int i5 = i4 % 2;
        webChromeClient.onConsoleMessage(str, i, str2);
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        int i = 0;
        try {
            this.fallbackClient.onConsoleMessage(consoleMessage);
            int i2 = flowCounter + 89;
            flowToggle = i2 % 128;
            int i3 = i2 % 2;
        } catch (Throwable th) {
            ErrorLogger2.log(decode(View.resolveSizeAndState(0, 0, 0), 24 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                    (char) (52827 - TextUtils.indexOf("", "", 0))).intern(),
                    decode(803 - (android.os.Process.getThreadPriority(0) + 20 >> 6), 37 - View.MeasureSpec.getSize(0),
                    (char) (ViewConfiguration.getFadingEdgeLength() >> 16)).intern(), th, false);
        }
        WebChromeClient webChromeClient = this.primaryClient;
        if ((webChromeClient != null ? 49 : 45) != 49) {
            boolean onConsoleMessage = super.onConsoleMessage(consoleMessage);
            int i2 = flowCounter + 123;
            flowToggle = i2 % 128;
            if ((i2 % 2 != 0 ? 1 : i) != 1) {
                try {
                    int length = ((Object[]) null).length;
                    return onConsoleMessage;
                } catch (Throwable th2) {
                    throw th2;
                }
            }
            return onConsoleMessage;
        }
        int i2 = flowCounter + 3;
        flowToggle = i2 % 128;
        int i3 = i2 % 2;
        // Only the primary's boolean is returned. true tells the WebView that the message was
        // handled.
        return webChromeClient.onConsoleMessage(consoleMessage);
    }

    @Override
    public Bitmap getDefaultVideoPoster() {
        int i = flowToggle + 3;
        flowCounter = i % 128;
        int i2 = i % 2 != 0 ? 39 : 7;
        int i3 = 0;
        try {
            if (i2 != 7) {
                this.fallbackClient.getDefaultVideoPoster();
                int i4 = 31 / 0;
            } else {
                this.fallbackClient.getDefaultVideoPoster();
            }
            int i5 = flowCounter + 119;
            flowToggle = i5 % 128;
            int i6 = i5 % 2;
        } catch (Throwable th) {
            String s = decode(ViewConfiguration.getTapTimeout() >> 16, 24 - TextUtils.getTrimmedLength(""),
                    (char) (52827 - View.resolveSize(0, 0))).intern();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            ErrorLogger2.log(s,
                    decode(841 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                    Color.argb(0, 0, 0, 0) + 42, (char) (36729 - TextUtils.indexOf("", "", 0))).intern(), th, false);
        }
        WebChromeClient webChromeClient = this.primaryClient;
        // i3 stays 0, so this is true exactly when the primary is null.
        if ((webChromeClient == null ? 1 : i3) != 0) {
            return super.getDefaultVideoPoster();
        }
        return webChromeClient.getDefaultVideoPoster();
    }

    @Override
    public View getVideoLoadingProgressView() {
        int i = flowCounter + 55;
        flowToggle = i % 128;
        int i2 = i % 2;
        int i3 = 1;
        int i4 = i2 == 0 ? 1 : 0;
        try {
            if (i4 != 1) {
                this.fallbackClient.getVideoLoadingProgressView();
            } else {
                this.fallbackClient.getVideoLoadingProgressView();
                int i5 = 5 / 0;
            }
        } catch (Throwable th) {
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            String s = decode((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1,
                    23 - TextUtils.indexOf("", '0'), (char) (52827 - View.getDefaultSize(0, 0))).intern();
            int offset = 882 - TextUtils.indexOf("", "", 0, 0);
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            ErrorLogger2.log(s,
                    decode(offset, 49 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                    (char) (1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1))).intern(),
                    th, false);
        }
        WebChromeClient webChromeClient = this.primaryClient;
        // i3 stays 1, so this is true exactly when the primary is present.
        if ((webChromeClient == null ? 0 : i3) != 0) {
            int i5 = flowToggle + 113;
            flowCounter = i5 % 128;
            if (i5 % 2 != 0) {
                View videoLoadingProgressView = webChromeClient.getVideoLoadingProgressView();
                try {
                    int i6 = 30 / 0;
                    return videoLoadingProgressView;
                } catch (Throwable th2) {
                    throw th2;
                }
            }
            return webChromeClient.getVideoLoadingProgressView();
        }
        View videoLoadingProgressView = super.getVideoLoadingProgressView();
        int i5 = flowCounter + 21;
        flowToggle = i5 % 128;
        int i6 = i5 % 2;
        return videoLoadingProgressView;
    }

    @Override
    public void getVisitedHistory(ValueCallback<String[]> valueCallback) {
        int i = flowToggle + 83;
        flowCounter = i % 128;
        int i2 = i % 2;
        int i3 = 1;
        int i4 = i2 != 0 ? 0 : 1;
        try {
            if (i4 != 0) {
                this.fallbackClient.getVisitedHistory(valueCallback);
            } else {
                this.fallbackClient.getVisitedHistory(valueCallback);
                ((DelegatingWebChromeClient) null).superHashCode();
            }
        } catch (Throwable th) {
            String s = decode(ExpandableListView.getPackedPositionGroup(0L), TextUtils.getOffsetBefore("", 0) + 24,
                    (char) (TextUtils.getOffsetBefore("", 0) + 52827)).intern();
            int offset = KeyEvent.normalizeMetaState(0) + 930;
            float pointLength = PointF.length(0.0F, 0.0F);
            ErrorLogger2.log(s,
                    decode(offset, 38 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                    (char) (ViewConfiguration.getPressedStateDuration() >> 16)).intern(), th, false);
        }
        WebChromeClient webChromeClient = this.primaryClient;
        if ((webChromeClient != null ? 63 : 5) != 63) {
            super.getVisitedHistory(valueCallback);
            return;
        }
        int i5 = flowCounter + 9;
        flowToggle = i5 % 128;
        int i6 = i5 % 2 != 0 ? 0 : i3;
        webChromeClient.getVisitedHistory(valueCallback);
        if (i6 != 0) {
            try {
                int i7 = 86 / 0;
                return;
            } catch (Throwable th2) {
                throw th2;
            }
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback,
            WebChromeClient.FileChooserParams fileChooserParams) {
        int i = flowCounter + 123;
        flowToggle = i % 128;
        int i2 = i % 2;
        try {
            this.fallbackClient.onShowFileChooser(webView, valueCallback, fileChooserParams);
        } catch (Throwable th) {
            String s = decode(Color.argb(0, 0, 0, 0), 24 - KeyEvent.normalizeMetaState(0),
                    (char) (52827 - (ViewConfiguration.getKeyRepeatTimeout() >> 16))).intern();
            int offset = 968 - KeyEvent.normalizeMetaState(0);
            int length = (ViewConfiguration.getFadingEdgeLength() >> 16) + 38;
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            ErrorLogger2.log(s, decode(offset, length, (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1))).intern(),
                    th, false);
        }
        WebChromeClient webChromeClient = this.primaryClient;
        if ((webChromeClient != null ? 69 : 37) != 69) {
            return super.onShowFileChooser(webView, valueCallback, fileChooserParams);
        }
        int i3 = flowToggle + 47;
        flowCounter = i3 % 128;
        int i4 = i3 % 2;
        return webChromeClient.onShowFileChooser(webView, valueCallback, fileChooserParams);
    }

    @Override
    public final Object handle(String str, List<Object> list, ResponseCallback responseCallback) {
        int i = -1;
        int hashCode = str.hashCode();
        int i2 = 0;
        // Hashes 1395849045 and 1442029578 select the two candidate names. Both comparison strings
        // come from decode, so they depend on the table contents.
        if (hashCode != 1395849045) {
            if (hashCode == 1442029578 && (str.equals(decode(1006 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                    (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 25,
                    (char) (58029 - (ViewConfiguration.getDoubleTapTimeout() >> 16))).intern()) ? 1 : 0) != 0) {
                i = 0;
            }
        } else if (str.equals(decode(1030 - android.os.Process.getGidForName(""),
                (ViewConfiguration.getScrollBarSize() >> 8) + 20,
                (char) (64584 - (ViewConfiguration.getDoubleTapTimeout() >> 16))).intern())) {
            // For this name, the client returned depends on parity. For example, with flowCounter
            // 0, i3 is 95, which is odd, so i becomes 1 and the fallback is returned; flowToggle
            // becomes 95 and flowCounter becomes (95 + 11) % 128 = 106.
            int i3 = flowCounter + 95;
            int i4 = i3 % 128;
            flowToggle = i4;
            i = i3 % 2 != 0 ? 1 : i2;
            i4 += 11;
            flowCounter = i4 % 128;
            int i5 = i4 % 2;
        }
        // i is -1 for no match, 0 for the primary's name, and 1 for the fallback's name on an odd
        // i3.
        if (i != 0) {
            if (i != 1) {
                return null;
            }
            return getFallbackClient();
        }
        return getPrimaryClient();
    }

    // XOR-decodes a slice of the encoded character table
    private static String decode(int offset, int length, char key) {
        String result;
        // DecodeState.index is a static loop counter shared by every caller. The lock stops two
        // threads from advancing it at the same time and writing into each other's positions.
        synchronized (DecodeState.lock) {
            char[] chars = new char[length];
            DecodeState.index = 0;
            while (DecodeState.index < length) {
                chars[DecodeState.index] = (char) (int) (encodedChars[DecodeState.index + offset] ^ DecodeState.index * decodeKey ^ key);
                DecodeState.index++;
            }
            result = new String(chars);
        }
        return result;
    }

    /**
     * The unchecked cast to the type parameter is erased at runtime, so the original Throwable is
     * thrown unchanged. Callers infer T as an unchecked type, so they need no throws clause even
     * for checked exceptions. The method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Returns the hashCode inherited through WebChromeClient. Being private and non-static, it
     * requires a non-null receiver.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
