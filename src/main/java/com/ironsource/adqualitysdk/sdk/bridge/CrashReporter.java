/*
 * Uncaught-exception handler that reports the crash through ErrorReporter with three decoded
 * strings and the throwable. It then calls the controller's onCrash and hands the same thread and
 * throwable to the controller's previousHandler, so the earlier handler still runs last.
 * decryptString works under SyncState.lock because its offset and loop counter are shared static
 * fields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

final class CrashReporter implements Thread.UncaughtExceptionHandler {
    private static long key = -6822309744984209681L;
    private static int index = 1;
    private static int counter;
    private EventController owner;

    CrashReporter(EventController controller) {
        this.owner = controller;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable th) {
        int next = counter + 35;
        index = next % 128;
        int parity = next % 2;
        String tag = decryptString("", (ViewConfiguration.getScrollBarSize() >> 8) + 27689).intern();
        String message = decryptString("", 64013 - View.resolveSize(0, 0)).intern();
        float fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
        // The fraction is reduced to -1, 0 or 1 and added to 50207, so the decode offset is 50206,
        // 50207 or 50208.
        ErrorReporter.report(tag, message,
                decryptString("", (fraction > 0.0f ? 1 : fraction == 0.0f ? 0 : -1) + 50207).intern(), th);
        this.owner.onCrash();
        // Chaining to previousHandler keeps the handler installed before this one in effect, after
        // this class has done its reporting.
        this.owner.previousHandler.uncaughtException(thread, th);
        int nextAfter = index + 59;
        counter = nextAfter % 128;
        int parityAfter = nextAfter % 2;
    }

    private static String decryptString(String str, int offset) {
        char[] chars = str != null ? str.toCharArray() : null;
        String result;
        synchronized (SyncState.lock) {
            SyncState.offset = offset;
            char[] decoded = new char[chars.length];
            SyncState.sequence = 0;
            while (SyncState.sequence < chars.length) {
                // Position k becomes chars[k] ^ (k * offset) ^ key, truncated to char; at k = 0
                // only the key applies, and the output has the same length as the input.
                decoded[SyncState.sequence] = (char) (chars[SyncState.sequence] ^ SyncState.sequence * SyncState.offset ^ key);
                SyncState.sequence++;
            }
            result = new String(decoded);
        }
        return result;
    }
}
