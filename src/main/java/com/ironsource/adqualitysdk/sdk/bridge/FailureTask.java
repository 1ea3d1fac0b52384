/*
 * Reports a failed request by calling the callback's onFailure when the SafeRunnable runs doWork.
 * The message is a decoded prefix followed by the response's elapsed time, or by -1 when there is
 * no response. decryptString builds that prefix from the static character table, c and mask,
 * holding DecodeState.lock while it does so.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

final class FailureTask extends SafeRunnable {
    private static int counter = 1;
    private HttpResponse response;
    private HttpCallback callback;

    FailureTask(HttpResponse response, HttpCallback callback) {
        super();
        this.response = response;
        this.callback = callback;
    }

    @Override
    public final void doWork() throws Exception {
        int i = counter;
        int i1 = i + 9;
        index = i1 % 128;
        int elapsedTime;
        if (i1 % 2 != 0) {
            int i4 = 99 / 0;
        }
        // A null response is still passed to onFailure, and -1 marks that no timing is available.
        if (response != null) {
            i += 99;
            index = i % 128;
            int i3 = i % 2;
            // The cast narrows the elapsed value to an int.
            elapsedTime = (int) response.getElapsedTime();
        } else {
            i += 51;
            index = i % 128;
            int i3 = i % 2;
            elapsedTime = -1;
        }
        // The number is appended as text, so a missing response ends the message with "-1".
        callback.onFailure(response, decryptString(ViewConfiguration.getScrollBarFadeDuration() >> 16,
                69 - View.resolveSizeAndState(0, 0, 0),
                (char) (16299 - TextUtils.getTrimmedLength(""))).intern() + elapsedTime);
    }

    private static int index;
    private static long mask;
    private static char[] chars;

    // XOR-decodes a slice of the character table.
    private static String decryptString(int i, int i2, char c) {
        // Output character k is table[i + k] XOR c, then XOR k times mask, keeping only the low 16
        // bits; at k = 0 the mask term is zero.
        String str;
        // The loop index is the shared DecodeState.index, so the lock serializes concurrent calls.
        synchronized (DecodeState.lock) {
            char[] chars2 = new char[i2];
            DecodeState.index = 0;
            while (true) {
                int i4 = DecodeState.index;
                if (i4 >= i2) {
                    break;
                }
                chars2[i4] = (char) (((long) (chars[i4 + i] ^ c)) ^ (((long) i4) * mask));
                DecodeState.index++;
            }
            str = new String(chars2);
        }
        return str;
    }

    static {
        chars = new char[]{};
        mask = -6222680233181979364L;
    }
}
