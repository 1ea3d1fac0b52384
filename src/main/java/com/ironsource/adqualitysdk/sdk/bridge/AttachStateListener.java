/*
 * Relays a view's window-attach and detach events to script functions. Both Android callbacks go
 * through one dispatch path. That path puts the listener itself and the view in front of the
 * stored closure arguments, then calls the matching handler. The handler runs on the calling
 * thread or, through a DeferredDetachTask, on the worker thread, as chosen by the runImmediately
 * flag fixed at construction. Errors raised while dispatching are caught and logged under the
 * scope's tag together with the handler's event name. callContext and scope are package-visible so
 * the deferred task can read them.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

import java.util.List;

final class AttachStateListener implements View.OnAttachStateChangeListener {
    /**
     * Character source for decodeText, which copies out a window of this table chosen by the
     * layout array.
     */
    private static char[] stateTable = {};
    private ListenerBridge owner;
    private ScriptFunction attachHandler;
    private ScriptFunction detachHandler;
    /**
     * Closure arguments appended after the listener and the view on every event; mergeArgs treats
     * null as no extra arguments.
     */
    private List args;
    /**
     * True runs handlers synchronously inside the Android callback; false queues each event with
     * ThreadHelper.runOnWorker.
     */
    private boolean runImmediately;
    final Environment callContext;
    final CallContext scope;

    AttachStateListener(ListenerBridge bridge, ScriptFunction onAttach, ScriptFunction onDetach, List list, boolean immediate, Environment context, CallContext adContext) {
        owner = bridge;
        attachHandler = onAttach;
        detachHandler = onDetach;
        args = list;
        runImmediately = immediate;
        callContext = context;
        scope = adContext;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        dispatch(attachHandler, view);
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        dispatch(detachHandler, view);
    }

    private void dispatch(ScriptFunction handler, View view) {
        try {
            // Argument order is listener, view, then closure values, so closure [a, b] gives
            // [this, view, a, b].
            List list = ListenerBridge.mergeArgs(args, new Object[]{this, view});
            if (runImmediately) {
                handler.dispatch(callContext, scope, list);
            } else {
                // The list is built here on the callback thread, so the deferred handler gets the
                // view captured at event time.
                ThreadHelper.runOnWorker(new DeferredDetachTask(this, handler, list));
            }
        } catch (Throwable error) {
            // Catching Throwable keeps a handler error from leaving the framework's attach
            // callback. When runImmediately is false, only errors in building the list or
            // scheduling the task are caught here.
            ErrorLogger.error(scope.getTag(), decodeText(new int[]{}, false, "").intern() + handler.getEventName(), error);
        }
    }

    /**
     * Builds a string from stateTable. layout holds the offset, length, a value subtracted from
     * every char, and a rotation count. If mask is given, each char is expanded using its mask
     * byte and the previous output char. The result is then rotated left by the count, optionally
     * reversed, and shifted down. Every step runs under DecodeState2.lock because the loop index
     * is a shared static field.
     */
    private static String decodeText(int[] layout, boolean reverse, String mask) {
        try {
            byte[] bits = mask != null ? mask.getBytes("ISO-8859-1") : null;
            String result;
            synchronized (DecodeState2.lock) {
                int offset = layout[0];
                int length = layout[1];
                int padding = layout[2];
                int skip = layout[3];
                char[] chars = stateTable;
                char[] chars1 = new char[length];
                System.arraycopy(chars, offset, chars1, 0, length);
                if (bits != null) {
                    char[] chars2 = new char[length];
                    DecodeState2.index = 0;
                    char c = '\0';
                    while (DecodeState2.index < length) {
                        if (bits[DecodeState2.index] == 1) {
                            // Each output char is the input char doubled, plus one when the mask
                            // byte is 1, minus the previous output char. Input 5, bit 1 and
                            // previous 3 give 10 + 1 - 3 = 8.
                            chars2[DecodeState2.index] = (char) ((chars1[DecodeState2.index] << 1) + 1 - c);
                        } else {
                            chars2[DecodeState2.index] = (char) ((chars1[DecodeState2.index] << 1) - c);
                        }
                        c = chars2[DecodeState2.index];
                        DecodeState2.index++;
                    }
                    chars1 = chars2;
                }
                if (skip > 0) {
                    char[] chars2 = new char[length];
                    System.arraycopy(chars1, 0, chars2, 0, length);
                    int i2 = length - skip;
                    // Rotates left by skip: with length 5 and skip 2, "abcde" becomes "cdeab".
                    System.arraycopy(chars2, 0, chars1, i2, skip);
                    System.arraycopy(chars2, skip, chars1, 0, i2);
                }
                if (reverse) {
                    char[] chars2 = new char[length];
                    DecodeState2.index = 0;
                    while (DecodeState2.index < length) {
                        chars2[DecodeState2.index] = chars1[(length - DecodeState2.index) - 1];
                        DecodeState2.index++;
                    }
                    chars1 = chars2;
                }
                if (padding > 0) {
                    DecodeState2.index = 0;
                    while (DecodeState2.index < length) {
                        chars1[DecodeState2.index] = (char) (chars1[DecodeState2.index] - layout[2]);
                        DecodeState2.index++;
                    }
                }
                result = new String(chars1);
            }
            return result;
        } catch (Throwable error) {
            // Any error during decoding leaves through sneakyThrow as its original type, without
            // wrapping.
            throw sneakyThrow(error);
        }
    }

    // rethrows the original throwable unchanged, checked or not
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so this throws the original object. The declared
        // RuntimeException is never returned; it only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
