/*
 * Sends activity start and stop notifications to a shared call context under decoded event names,
 * but only for activities that pass CallContext.isTracked against the tracker list. Each lifecycle
 * callback decodes its own name and calls sendEvent. sendEvent adds a second decoded string in
 * front of that name and dispatches the result twice: first on the calling thread with the third
 * argument true, then from a worker task with it false. The static counters are rewritten on every
 * call.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.util.Collections;
import java.util.List;

final class ActivityListener implements AppVisibilityListener {
    // Parity counters and key material for the string decoder below.
    private static int stateCounter = 1;
    private static int stateSeed;
    private static int stateIndex;
    private static long stateKey;
    private static char keyChar = '\u9b70';
    final CallContext callContext;
    /**
     * Passed to CallContext.isTracked on every event to decide whether anything is dispatched at
     * all.
     */
    private List trackers;

    ActivityListener(CallContext callContext, List trackers) {
        this.callContext = callContext;
        this.trackers = trackers;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        int next = stateSeed + 87;
        stateCounter = next % 128;
        int parity = next % 2;
        this.sendEvent(decodeString("", "\0\0\0\0", "", (char) (ViewConfiguration.getJumpTapTimeout() >> 16),
                KeyEvent.getDeadChar(0, 0) - 355992245).intern(), activity, this.trackers);
        int after = stateSeed + 87;
        stateCounter = after % 128;
        int afterParity = after % 2;
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        int next = stateSeed + 99;
        stateCounter = next % 128;
        // An even sum selects the first decode argument set and an odd one the second; with
        // stateSeed at 0 the sum is 99, which is odd, so the second set is used.
        boolean even = next % 2 == 0;
        this.sendEvent((even
                ? decodeString("", "\0\0\0\0", "", (char) ((ViewConfiguration.getMinimumFlingVelocity() >>> 84) * 45), 1018336232 >> (android.os.Process.myTid() << 69))
                : decodeString("", "\0\0\0\0", "", (char) (113 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)), 1018336232 - (android.os.Process.myTid() >> 22))).intern(),
                activity, this.trackers);
    }

    private void sendEvent(String event, final Activity activity, List<String> list) {
        int next = stateSeed + 69;
        stateCounter = next % 128;
        int parity = next % 2;
        // Untracked activities produce no dispatch and no worker task.
        if (CallContext.isTracked(activity, list)) {
            final String name = decodeString("", "\0\0\0\0", "", (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 8142), 499618135 - TextUtils.getTrimmedLength("")).intern() + event;
            // This dispatch completes before the worker task is queued, so the immediate delivery
            // always precedes the deferred one.
            CallContext.dispatch(this.callContext, name, true, false, Collections.singletonList(activity));
            ThreadHelper.runOnWorker(new SafeRunnable() {
                @Override
                public final void doWork() throws Exception {
                    CallContext.dispatch(ActivityListener.this.callContext, name, false, false, Collections.singletonList(activity));
                }
            });
            int after = stateSeed + 53;
            stateCounter = after % 128;
            int afterParity = after % 2;
        }
    }

    // Decodes an obfuscated string constant.
    private static String decodeString(String input, String key, String seed, char mask, int offset) {
        char[] seedChars = seed != null ? seed.toCharArray() : null;
        char[] keyChars = key != null ? key.toCharArray() : null;
        char[] inputChars = input != null ? input.toCharArray() : null;
        String result;
        // CharState.index and CharState.temp are shared statics, so the whole loop runs under
        // CharState.lock to keep concurrent decodes from corrupting each other.
        synchronized (CharState.lock) {
            char[] state = seedChars.clone();
            char[] carry = keyChars.clone();
            // The mask is folded into the first seed char and the offset into the third key char
            // before any output is produced.
            state[0] = (char) (mask ^ state[0]);
            carry[2] += (char) offset;
            int length = inputChars.length;
            char[] output = new char[length];
            CharState.index = 0;
            // Output has as many chars as the input. Each step reads state slot index%4 and carry
            // slot (index+2)%4 and rewrites slot (index+3)%4, so index 0 touches slots 0, 2 and 3,
            // and index 1 touches 1, 3 and 0.
            while (CharState.index < length) {
                int second = (CharState.index + 2) % 4;
                int third = (CharState.index + 3) % 4;
                CharState.temp = (char) ((state[CharState.index % 4] * 32718 + carry[second]) % 65535);
                carry[third] = (char) ((state[third] * 32718 + carry[second]) / 65535);
                state[third] = CharState.temp;
                int position = CharState.index;
                char current = inputChars[CharState.index];
                // Each output char is the freshly written state value XORed with the input char
                // and the three static key fields.
                output[position] = (char) (state[third] ^ current ^ stateKey ^ stateIndex ^ keyChar);
                CharState.index++;
            }
            result = new String(output);
        }
        return result;
    }
}
