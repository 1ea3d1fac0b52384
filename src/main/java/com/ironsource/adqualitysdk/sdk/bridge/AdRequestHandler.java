/*
 * Wraps a network-change receiver and sends HTTP POST requests through one dispatch step. post
 * checks the URL, then gives dispatch a provider whose provide() calls HttpRequester.post with the
 * payload and URL. dispatch passes a RequestTask for this handler, the callback and the provider
 * to SdkUtils.executeTask. After stop() unregisters the receiver and sets a flag, every later
 * request is logged and dropped. The static counters sequence and index are rewritten on each call
 * and shared by all instances.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import org.json.JSONObject;

public final class AdRequestHandler {
    /**
     * Every update to sequence and index takes the value modulo 128, so both stay in 0..127.
     */
    static int sequence = 1;
    private static int key;
    static String TAG;
    static int index;

    static {
        // initKey must run before decodeString, because decodeString subtracts key from every
        // character it builds.
        initKey();
        TAG = decodeString("", false, 236 - KeyEvent.getDeadChar(0, 0), 14 -
                Drawable.resolveOpacity(0, 0), 5 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern();
        int i = sequence + 69;
        index = i % 128;
        if (i % 2 != 0) {
            int i1 = 82 / 0;
        }
    }

    NetworkChangeReceiver networkReceiver;
    private boolean stopped = false;

    /**
     * Only the application context is kept, so the receiver does not hold on to a short-lived
     * caller context such as an Activity.
     */
    public AdRequestHandler(Context context) {
        networkReceiver = new NetworkChangeReceiver(context.getApplicationContext());
    }

    /**
     * The counter updates here do not affect the result, which is always the receiver created in
     * the constructor.
     */
    public final NetworkChangeReceiver getNetworkReceiver() {
        int i = index;
        int i1 = i + 15;
        sequence = i1 % 128;
        int i2 = i1 % 2;
        int i3 = i + 7;
        sequence = i3 % 128;
        int i4 = i3 % 2;
        return networkReceiver;
    }

    public final void stop() {
        int i = sequence + 35;
        index = i % 128;
        int i1 = i % 2;
        // The receiver is unregistered before the flag is set, so no request gets past dispatch
        // while the receiver is already gone.
        networkReceiver.unregister();
        stopped = true;
        int i2 = sequence + 67;
        index = i2 % 128;
        if ((i2 % 2 != 0 ? 77 : 38) != 38) {
            int i3 = 86 / 0;
        }
    }

    public final void post(final String url, final JSONObject payload, HttpCallback callback) {
        int i = sequence + 75;
        index = i % 128;
        int i1 = i % 2;
        // TextUtils.isEmpty is true for both null and "", and in either case the callback is never
        // called.
        if (!TextUtils.isEmpty(url)) {
            // The provider only captures url and payload here; the request itself runs later, when
            // the executing task calls provide().
            dispatch(callback, new ResultProvider() {
                @Override
                public final HttpResponse provide() {
                    return HttpRequester.post(payload, url);
                }
            });
            return;
        }
        // An empty URL is only logged; no request is made.
        int i2 = sequence + 25;
        index = i2 % 128;
        int i3 = i2 % 2;
        String str2 = TAG;
        int i4 = 229 - KeyEvent.getDeadChar(0, 0);
        float complexToFloat = TypedValue.complexToFloat(0);
        ErrorLogger.log(str2, decodeString("", true, i4,
                (complexToFloat > 0.0f ? 1 : complexToFloat == 0.0f ? 0 : -1) + 77,
                View.resolveSizeAndState(0, 0, 0) + 23).intern());
    }

    final void dispatch(HttpCallback callback, ResultProvider provider) {
        int i = sequence + 15;
        index = i % 128;
        if (i % 2 != 0) {
            int i2 = 21 / 0;
        }
        // Once the flag is set, requests are logged and dropped.
        if (stopped) {
            ErrorLogger.logError(TAG, decodeString("", true, TextUtils.getTrimmedLength("") + 231,
                    63 - (android.os.Process.myTid() >> 22), KeyEvent.getDeadChar(0, 0) + 59).intern());
            int i1 = index + 41;
            sequence = i1 % 128;
            if (i1 % 2 == 0) {
                Object obj = null;
                obj.hashCode();
            }
            return;
        }
        // This is the only path that runs a provider, so the stopped check also covers callers
        // that pass their own ResultProvider.
        SdkUtils.executeTask(new RequestTask(this), callback, provider);
    }

    /**
     * Defers building the HttpResponse until the executing task asks for it.
     */
    interface ResultProvider {
        HttpResponse provide();
    }

    static void initKey() { key = 133; }

    // Shifts each character, rotates the result and optionally reverses it.
    private static String decodeString(String str, boolean z, int i, int i2, int i3) {
        char[] charArray = (str != null ? str.toCharArray() : null);
        String result;
        // The loop index and current character live in shared CipherState fields, so the lock
        // keeps concurrent decodes from corrupting each other.
        synchronized (CipherState.lock) {
            // The first i2 characters of str are each shifted by i minus key, so str must be at
            // least i2 long.
            char[] chars = new char[i2];
            CipherState.index = 0;
            while (CipherState.index < i2) {
                CipherState.current = charArray[CipherState.index];
                chars[CipherState.index] = (char) (CipherState.current + i);
                chars[CipherState.index] = (char) (chars[CipherState.index] - key);
                CipherState.index++;
            }
            // This rotates left by i3, which must not exceed i2. For example, "abcde" with i3 = 2
            // becomes "cdeab".
            if (i3 > 0) {
                CipherState.shift = i3;
                char[] newChars = new char[i2];
                System.arraycopy(chars, 0, newChars, 0, i2);
                System.arraycopy(newChars, 0, chars, i2 - CipherState.shift, CipherState.shift);
                System.arraycopy(newChars, CipherState.shift, chars, 0, i2 - CipherState.shift);
            }
            // When z is true the rotated text is also reversed, so "cdeab" becomes "baedc".
            if (z) {
                char[] newChars = new char[i2];
                CipherState.index = 0;
                while (CipherState.index < i2) {
                    newChars[CipherState.index] = chars[i2 - CipherState.index - 1];
                    CipherState.index++;
                }
                chars = newChars;
            }
            result = new String(chars);
        }
        return result;
    }
}
