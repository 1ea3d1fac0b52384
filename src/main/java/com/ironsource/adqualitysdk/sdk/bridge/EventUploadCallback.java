/*
 * Handles the HTTP result of a batch upload sent for an EventGenerationListener. A 2xx status logs
 * the batch, removes its events from the controller's pendingEvents and posts OnSuccessTask. Any
 * other status posts OnErrorStatusTask, and a 403 also runs every registered flush callback on the
 * main thread. A transport failure posts OnFailureTask. Log tags and messages are restored at
 * runtime by decryptString using the four char keys.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.PointF;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.net.HttpURLConnection;

final class EventUploadCallback implements HttpCallback {
    private static int counter;
    private static int index = 1;
    /**
     * Key words for decryptString: key2 and key3 feed the update of the second half, and key0 and
     * key1 the update of the first.
     */
    private static char key1 = '\u74ff';
    private static char key0 = '\u75ab';
    private static char key3 = '\u18d9';
    private static char key2 = '\u86fe';
    final EventGenerationListener outer;

    EventUploadCallback(EventGenerationListener eventGenerationListener) {
        this.outer = eventGenerationListener;
    }

    @Override
    public final void onSuccess(HttpResponse httpResponse) {
        int code = httpResponse.getStatus().getCode();
        String message = httpResponse.getStatus().getMessage();
        boolean success = true;
        // The range is inclusive, so every 2xx code counts as success.
        if (code >= 200 && code <= 299) {
            float length = PointF.length(0.0f, 0.0f);
            Logger.debug(decryptString("", 9 - (length > 0.0f ? 1 : length == 0.0f ? 0 : -1)).intern(),
                    decryptString("", 37 - View.getDefaultSize(0, 0)).intern(), this.outer.eventArray);
        } else {
            if (code == HttpURLConnection.HTTP_FORBIDDEN) {
                // Holds the controller's monitor, the same lock addFlushCallback uses, so the list
                // cannot change while it is walked.
                synchronized (this.outer.owner) {
                    for (KeyValueStore.DoneCallback doneCallback : this.outer.owner.flushCallbacks) {
                        ThreadHelper.runOnMain(new ItemFlushTask(doneCallback));
                    }
                }
            } else {
                // Any non-2xx status other than 403 is only logged, with its code and message.
                Logger.warning(decryptString("", 9 - KeyEvent.normalizeMetaState(0)).intern(), new StringBuilder().append(decryptString("", 51 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern()).append(code).append(decryptString("", KeyEvent.getDeadChar(0, 0) + 1).intern()).append(message).toString());
            }
            // Both non-2xx branches go on to the error task.
            success = false;
        }
        if (success) {
            // Removal is by id, so events added to pendingEvents after this batch was built stay
            // for the next flush.
            for (PendingEvent event : this.outer.events) {
                this.outer.owner.pendingEvents.remove(event.getId());
            }
            ThreadHelper.runOnMain(new OnSuccessTask(this, httpResponse));
            return;
        }
        ThreadHelper.runOnMain(new OnErrorStatusTask(this, httpResponse, code, message));
    }

    @Override
    public final void onFailure(HttpResponse httpResponse, String message) {
        ThreadHelper.runOnMain(new OnFailureTask(this, httpResponse, message));
        int next = counter + 39;
        index = next % 128;
        // Opaque branch: dereferences null when the value is even
        if ((next % 2 == 0 ? 44 : 58) != 58) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    // Decodes character pairs with 16 rounds of a TEA-style cipher
    private static String decryptString(String str, int length) {
        char[] chars = str != null ? str.toCharArray() : null;
        String result;
        // CounterLock.counter is shared static state, so the whole decode runs under
        // CounterLock.lock.
        synchronized (CounterLock.lock) {
            char[] decoded = new char[chars.length];
            CounterLock.counter = 0;
            char[] pair = new char[2];
            // Characters are handled two at a time, so the input length must be even.
            while (CounterLock.counter < chars.length) {
                pair[0] = chars[CounterLock.counter];
                pair[1] = chars[CounterLock.counter + 1];
                int sum = 58224;
                // Each round undoes one update per half, second half first, with sum decreasing by
                // a fixed step; char assignment keeps every result modulo 65536.
                for (int round = 0; round < 16; round++) {
                    pair[1] -= pair[0] + sum ^ (pair[0] << 4) + key2 ^ (pair[0] >>> 5) + key3;
                    pair[0] -= pair[1] + sum ^ (pair[1] << 4) + key0 ^ (pair[1] >>> 5) + key1;
                    sum -= 40503;
                }
                decoded[CounterLock.counter] = pair[0];
                decoded[CounterLock.counter + 1] = pair[1];
                CounterLock.counter += 2;
            }
            // Only the first length characters are kept, which drops any padding after the text;
            // length must not exceed the decoded size.
            result = new String(decoded, 0, length);
        }
        return result;
    }
}
