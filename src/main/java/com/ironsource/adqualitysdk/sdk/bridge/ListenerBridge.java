/*
 * Offers script-callable operations that turn script functions into Android callbacks and install
 * them on views, media players, broadcasts, frame ticks and dynamic proxies. Each create method
 * reads a ScriptFunction at index 0 and closure values after it. It returns an object whose
 * callback calls that function with the native values first and the closure values after them, as
 * built by toArgList. Each set method takes a target, a callback and an optional flag at index 2.
 * True installs the callback as is; false or a missing flag wraps it in a forwarder that runs it
 * on the worker thread. Create methods log errors under the context's tag and return null.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.AudioTrack;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ironsource.adqualitysdk.sdk.bridge.ClickListenerWrapper.ClickCallback;
import com.ironsource.adqualitysdk.sdk.bridge.CompletionWrapper.CompletionCallback;
import com.ironsource.adqualitysdk.sdk.bridge.InfoWrapper.InfoCallback;
import com.ironsource.adqualitysdk.sdk.bridge.PreparedListenerWrapper.PreparedCallback;
import com.ironsource.adqualitysdk.sdk.bridge.ProxyFactory.ProxyCallback;
import com.ironsource.adqualitysdk.sdk.bridge.SeekCompleteWrapper.SeekCompleteCallback;
import com.ironsource.adqualitysdk.sdk.bridge.TouchWrapper.TouchCallback;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ListenerBridge extends ArgumentHelper {

    // key material for the string decoders
    private static int[] cipherKeys = {};
    /**
     * XORed into every char by transformText.
     */
    private static long xorKey = -6299892734622350188L;

    // region Callback Construction

    public Executable createFrameTask(final CallContext context, List<Object> arguments, final Environment callContext) {
        // Index 0 holds the function. If index 1 is present it must be a List, whose elements are
        // copied into a new list, so later changes to the script's list do not reach the callback.
        final ScriptFunction task = getArgument(arguments, 0, ScriptFunction.class);
        final List<Object> closureArgs = new ArrayList<>();
        if (arguments.size() > 1) {
            closureArgs.addAll(getArgument(arguments, 1, List.class));
        }
        // A null function gives null rather than a PendingCallback.
        if (task != null) {
            return new PendingCallback(closureArgs, task, callContext, context);
        }
        return null;
    }

    public static Object registerTask(List<Object> arguments) {
        Executable task = getArgument(arguments, 0, Executable.class);
        // Adds the task to the shared FrameTicker; unregisterTask removes it again by passing the
        // same object.
        FrameTicker.getInstance().addCallback(task);
        return null;
    }


    public static Object unregisterTask(List<Object> arguments) {
        Executable task = getArgument(arguments, 0, Executable.class);
        FrameTicker.getInstance().removeCallback(task);
        return null;

    }

    // endregion Callback Construction

    // region Click Listener Bridge

    public Object createClickListener(final CallContext context, List<Object> arguments, final Environment callContext) {
        try {
            final ScriptFunction task = getArgument(arguments, 0, ScriptFunction.class);
            // Every argument after the function becomes a closure value.
            final List<Object> closureArgs = subList(arguments, 1);
            return new ClickCallback() {
                @Override
                public void handleClick(ClickListenerWrapper hostWrapper, View view) {
                    // The callback itself comes first, then the host wrapper and the view, then
                    // the closure values.
                    task.dispatch(callContext, context, toArgList(closureArgs, this, hostWrapper, view));
                }
            };
        } catch (Exception error) {
            // Errors while reading the arguments are logged and the method returns null instead of
            // throwing.
            ErrorLogger.error(context.getTag(), decodeText(new int[]{}, 33 - TextUtils.lastIndexOf("", '0')).intern(), error);
            return null;
        }
    }

    public Object setClickListener(List<Object> arguments) {
        View view = getArgument(arguments, 0, View.class);
        ClickCallback listener = getArgument(arguments, 1, ClickCallback.class);
        // A missing index 2 counts as false, so by default the callback is wrapped in
        // ClickForwarder and runs off the calling thread.
        boolean isolate = isTrueArg(arguments, 2);
        if (isolate) {
            ViewHelperBridge.setClickListener(view, listener);
        } else {
            ViewHelperBridge.setClickListener(view, new ClickForwarder(listener));
        }
        return null;
    }

    public static View.OnClickListener getClickListener(List<Object> arguments) {
        View view = getArgument(arguments, 0, View.class);
        return ViewHelperBridge.getClickListener(view);
    }

    // endregion Click Listener Bridge

    // region Touch Listener Bridge

    public Object createTouchListener(final CallContext context, List<Object> arguments, final Environment callContext) {
        try {
            final ScriptFunction task = getArgument(arguments, 0, ScriptFunction.class);
            final List<Object> closureArgs = subList(arguments, 1);
            return new TouchCallback() {
                @Override
                public boolean dispatchTouch(TouchWrapper hostWrapper, View view, MotionEvent event) {
                    // The function's result is converted with toBoolean and returned to the
                    // TouchWrapper caller.
                    return task.dispatch(callContext, context, toArgList(closureArgs, this, hostWrapper, view, event)).toBoolean();
                }
            };
        } catch (Exception error) {
            float complexToFloat = TypedValue.complexToFloat(0);
            ErrorLogger.error(context.getTag(), decodeText(new int[]{}, 34 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern(), error);
            return null;
        }
    }

    public Object setTouchListener(List<Object> arguments) {
        View view = getArgument(arguments, 0, View.class);
        TouchCallback listener = getArgument(arguments, 1, TouchCallback.class);
        boolean isolate = isTrueArg(arguments, 2);
        if (isolate) {
            ViewHelperBridge.setTouchListener(view, listener);
        } else {
            // TouchForwarder always returns false, so in this mode the script's boolean result is
            // not passed back.
            ViewHelperBridge.setTouchListener(view, new TouchForwarder(listener));
        }
        return null;
    }

    public static View.OnTouchListener getTouchListener(List<Object> arguments) {
        View view = getArgument(arguments, 0, View.class);
        return ViewHelperBridge.getTouchListener(view);
    }

    // endregion Touch Listener Bridge

    // region Playback Listener Bridge

    public Object createInfoListener(final CallContext context, List<Object> arguments, final Environment callContext) {
        try {
            final ScriptFunction task = getArgument(arguments, 0, ScriptFunction.class);
            final List<Object> closureArgs = subList(arguments, 1);
            return new InfoCallback() {
                @Override
                public boolean dispatchInfo(InfoWrapper hostWrapper, MediaPlayer player, int what, int extra) {
                    // The two ints follow the player in the argument list, and the function's
                    // result is returned through toBoolean.
                    return task.dispatch(callContext, context, toArgList(closureArgs, this, hostWrapper, player, what, extra)).toBoolean();
                }
            };
        } catch (Exception error) {
            ErrorLogger.error(context.getTag(), decodeText(new int[]{}, Color.alpha(0) + 40).intern(), error);
            return null;
        }
    }

    public Object createPlaybackListener(final CallContext context, List<Object> arguments, final Environment callContext) {
        try {
            final ScriptFunction task = getArgument(arguments, 0, ScriptFunction.class);
            final List<Object> closureArgs = subList(arguments, 1);
            return new CompletionCallback() {
                @Override
                public void dispatchCompletion(CompletionWrapper hostWrapper, MediaPlayer player) {
                    // The function's result is discarded, because completion callbacks return
                    // nothing.
                    task.dispatch(callContext, context, toArgList(closureArgs, this, hostWrapper, player));
                }
            };
        } catch (Exception error) {
            ErrorLogger.error(context.getTag(), decodeText(new int[]{}, 46 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern(), error);
            return null;
        }
    }

    public Object setCompletionListener(List<Object> arguments) {
        MediaPlayer player = getArgument(arguments, 0, MediaPlayer.class);
        CompletionCallback listener = getArgument(arguments, 1, CompletionCallback.class);
        boolean isolate = isTrueArg(arguments, 2);
        if (isolate) {
            ViewHelperBridge.setCompletionListener(player, listener);
        } else {
            // CompletionForwarder queues each completion event for the worker thread.
            ViewHelperBridge.setCompletionListener(player, new CompletionForwarder(listener));
        }
        return null;
    }

    public Object createStartListener(final CallContext context, List<Object> arguments, final Environment callContext) {
        try {
            final ScriptFunction task = getArgument(arguments, 0, ScriptFunction.class);
            final List<Object> closureArgs = subList(arguments, 1);
            // The returned object is a SeekCompleteCallback, and setStartListener installs it as
            // the player's seek-complete listener.
            return new SeekCompleteCallback() {
                @Override
                public void dispatchSeekComplete(SeekCompleteWrapper hostWrapper, MediaPlayer player) {
                    task.dispatch(callContext, context, toArgList(closureArgs, this, hostWrapper, player));
                }
            };
        } catch (Exception error) {
            ErrorLogger.error(context.getTag(), decodeText(new int[]{}, 0x30 + KeyEvent.keyCodeFromString("")).intern(), error);
            return null;
        }
    }

    public Object setStartListener(List<Object> arguments) {
        MediaPlayer player = getArgument(arguments, 0, MediaPlayer.class);
        SeekCompleteCallback listener = getArgument(arguments, 1, SeekCompleteCallback.class);
        boolean isolate = isTrueArg(arguments, 2);
        if (isolate) {
            ViewHelperBridge.setSeekCompleteListener(player, listener);
        } else {
            // SeekCompleteForwarder is the worker-thread wrapper for the default path.
            ViewHelperBridge.setSeekCompleteListener(player, new SeekCompleteForwarder(listener));
        }
        return null;
    }

    public Object setInfoListener(List<Object> arguments) {
        MediaPlayer player = getArgument(arguments, 0, MediaPlayer.class);
        InfoCallback listener = getArgument(arguments, 1, InfoCallback.class);
        boolean isolate = isTrueArg(arguments, 2);
        if (isolate) {
            ViewHelperBridge.setInfoListener(player, listener);
        } else {
            // InfoForwarder is the worker-thread wrapper for the default path.
            ViewHelperBridge.setInfoListener(player, new InfoForwarder(listener));
        }
        return null;
    }

    // endregion Playback Listener Bridge

    // region Lifecycle Listener Bridge

    public Object setPreparedListener(List<Object> arguments) {
        MediaPlayer player = getArgument(arguments, 0, MediaPlayer.class);
        PreparedCallback listener = getArgument(arguments, 1, PreparedCallback.class);
        boolean isolate = isTrueArg(arguments, 2);
        if (isolate) {
            ViewHelperBridge.setPreparedListener(player, listener);
        } else {
            // PreparedForwarder moves each prepared event to the worker thread.
            ViewHelperBridge.setPreparedListener(player, new PreparedForwarder(listener));
        }
        return null;
    }

    public Object createPreparedListener(final CallContext context, List<Object> arguments, final Environment callContext) {
        try {
            final ScriptFunction task = getArgument(arguments, 0, ScriptFunction.class);
            final List<Object> closureArgs = subList(arguments, 1);
            return new PreparedCallback() {
                @Override
                public void handlePrepared(PreparedListenerWrapper hostWrapper, MediaPlayer player) {
                    task.dispatch(callContext, context, toArgList(closureArgs, this, hostWrapper, player));
                }
            };
        } catch (Exception error) {
            float maxVolume = AudioTrack.getMaxVolume();
            ErrorLogger.error(context.getTag(), transformText("", (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 4860).intern(), error);
            return null;
        }
    }

    // endregion Lifecycle Listener Bridge

    // region Attach Binding Bridge

    public Object createAttachBinding(final CallContext context, List<Object> arguments, final Environment callContext) {
        try {
            ScriptFunction task = getArgument(arguments, 0, ScriptFunction.class);
            final List<Object> closureArgs = subList(arguments, 1);
            // Index 2 selects synchronous dispatch; a missing value means the call is deferred.
            boolean runImmediately = isTrueArg(arguments, 2);
            // The binding keeps the function, both contexts and the closure values;
            // DeferredAttachTask later reads its handler, context and scope.
            return new AttachBinding(ListenerBridge.this,
                    closureArgs, runImmediately, task, callContext, context);
        } catch (Exception error) {
            ErrorLogger.error(context.getTag(), decodeText(new int[]{}, 37 + (ViewConfiguration.getFadingEdgeLength() >> 16)).intern(), error);
            return null;
        }
    }

    // endregion Attach Binding Bridge

    // region Detach Binding Bridge

    public Object createAttachStateListener(final CallContext context, List<Object> arguments, final Environment callContext) {
        try {
            ScriptFunction attachHandler = getArgument(arguments, 0, ScriptFunction.class);
            // Index 0 is the attach handler and index 1 the detach handler; closure values start
            // at index 2 and the immediate flag is read from index 3.
            final ScriptFunction detachHandler = getArgument(arguments, 1, ScriptFunction.class);
            final List<Object> closureArgs = subList(arguments, 2);
            boolean runImmediately = isTrueArg(arguments, 3);
            // AttachStateListener picks one of the two handlers for each event and, when not
            // immediate, queues the call with DeferredDetachTask.
            return new AttachStateListener(ListenerBridge.this,
                    attachHandler, detachHandler, closureArgs, runImmediately, callContext, context);
        } catch (Exception error) {
            ErrorLogger.error(context.getTag(), decodeText(new int[]{}, 42 - (android.os.Process.myPid() >> 22)).intern(), error);
            return null;
        }
    }

    // endregion Detach Binding Bridge

    // region Broadcast Receiver Bridge

    public Object createReceiver(final CallContext context, List<Object> arguments, final Environment callContext) {
        try {
            final ScriptFunction task = getArgument(arguments, 0, ScriptFunction.class);
            final List<Object> closureArgs = subList(arguments, 1);
            final boolean runImmediately = isTrueArg(arguments, 2);
            // This only builds the receiver; registering it for intents happens elsewhere.
            return new ReceiverForwarder(this, runImmediately, task, callContext, context, closureArgs);
        } catch (Exception error) {
            ErrorLogger.error(context.getTag(), transformText("", 23741 + View.resolveSize(0, 0)).intern(), error);
            return null;
        }
    }

    // endregion Broadcast Receiver Bridge

    // region Proxy Shortcuts

    public Object createInvocationProxy(final CallContext context, List<Object> arguments) {
        Class<?> iface = getArgument(arguments, 0, Class.class);
        Object handler = getArgument(arguments, 1, Object.class);
        // Optional index 2 packs all call arguments into one list argument. Optional index 3
        // replaces the event-name prefix, which otherwise is the interface's simple name.
        boolean wrapArguments = arguments.size() > 2 ? getArgument(arguments, 2, Boolean.class) : false;
        String tag = arguments.size() > 3 ? getArgument(arguments, 3, String.class) : iface.getSimpleName();
        return ProxyFactory.newProxy(iface, handler, new ProxyCallback() {
            @Override
            public void onInvoke(Object dispatchTarget, Method method, Object[] invocationArgs) {
                // Calls that arrive without a Method are ignored.
                if (method == null) return;
                try {
                    // The event name is the tag, then a decoded string, then the invoked method's
                    // name.
                    String name = tag + decodeText(new int[]{}, 1 - (ViewConfiguration.getTapTimeout() >> 16)).intern() + method.getName();
                    // The dispatch target is cast to ValueSupplier and becomes the first argument;
                    // getProxyTarget unwraps values of the same type.
                    ValueSupplier target = (ValueSupplier) dispatchTarget;
                    // A call with no arguments arrives as a null array and becomes an empty list.
                    List<Object> rawArgs = invocationArgs != null ? Arrays.asList(invocationArgs) : new ArrayList<>();
                    List<Object> argList = toArgList(rawArgs, target);
                    List<Object> wrappedArgs = new ArrayList<>();
                    // With wrapping on, the dispatcher gets a single argument, the whole list
                    // [target, a, b]. Otherwise it gets target, a and b as separate arguments.
                    if (wrapArguments) {
                        wrappedArgs.add(argList);
                        argList = wrappedArgs;
                    }
                    // Proxy events go to the context's dispatcher by name rather than to a
                    // ScriptFunction.
                    context.getDispatcher().dispatch(name, argList);
                } catch (Exception error) {
                    // Errors are logged with the method name and tag and are not rethrown, so
                    // onInvoke returns normally.
                    ErrorLogger.error(context.getTag(), decodeText(new int[]{}, 16777231 + Color.rgb(0,0,0)).intern() + method.getName() + decodeText(new int[]{}, 11 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern() + tag + decodeText(new int[]{}, 9 + Color.alpha(0)).intern(), error);
                }
            }
        });
    }

    public static boolean isInstance(List<Object> arguments) {
        // Whether the object is a proxy is decided by ProxyFactory alone.
        return ProxyFactory.isProxy(getArgument(arguments, 0, Object.class));
    }

    public static Object getProxyTarget(List<Object> arguments) {
        ValueSupplier proxy = getArgument(arguments, 0, ValueSupplier.class);
        // A null proxy gives null without calling get.
        if (proxy == null) {
            return null;
        }
        return proxy.get();
    }

    // endregion Proxy Shortcuts

    // region Web View Bridge Utility

    public static WebViewTracker createWebViewBridge(List<Object> arguments) {
        WebView web = getArgument(arguments, 0, WebView.class);
        // Looks up the tracker for this WebView through WebViewTracker.getInstance, passing a
        // decoded name and false.
        return WebViewTracker.getInstance(web, transformText("", 16823 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern(), false);
    }

    public static Object closeBridge(List<Object> arguments) {
        WebViewTracker bridge = getArgument(arguments, 0, WebViewTracker.class);
        // closeBridge calls attachClient on the tracker.
        bridge.attachClient();
        return null;
    }

    public static Object destroyBridge(List<Object> arguments) {
        WebViewTracker bridge = getArgument(arguments, 0, WebViewTracker.class);
        // destroyBridge calls attachChrome on the tracker.
        bridge.attachChrome();
        return null;
    }

    public static WebViewClient getWebViewClient(List<Object> arguments) {
        WebView view = getArgument(arguments, 0, WebView.class);
        // Returns whatever client WebClients currently reports for the view.
        return WebClients.getWebViewClient(view);
    }

    public static WebChromeClient getWebChromeClient(List<Object> arguments) {
        WebView view = getArgument(arguments, 0, WebView.class);
        return WebClients.getWebChromeClient(view);
    }

    // endregion Web View Bridge Utility

    // region Conversions

    // entry point for the listener classes of this package
    static List mergeArgs(List list, Object[] nativeArgs) {
        // Package-visible entry to toArgList for AttachStateListener and ReceiverForwarder, with
        // the same order: native values first, then the list.
        return toArgList(list, nativeArgs);
    }

    private static List<Object> toArgList(List<Object> closureArgs, Object... nativeArgs) {
        // Closure [x, y] with native values (cb, view) gives [cb, view, x, y]. The result is a new
        // ArrayList, so it can be extended without touching closureArgs.
        List<Object> arguments = new ArrayList<>(Arrays.asList(nativeArgs));
        if (closureArgs != null) {
            arguments.addAll(closureArgs);
        }
        return arguments;
    }

    private static boolean isTrueArg(List<Object> arguments, int index) {
        // The size check runs first, so an index past the end of the list reads as false without
        // being accessed.
        return arguments.size() > index && getArgument(arguments, index, Boolean.class);
    }

    /**
     * Decodes data two ints at a time. Each pair becomes two 32-bit halves that go through 16
     * Feistel rounds keyed from cipherKeys, and the result is written out as four 16-bit chars.
     * All of this runs under BlockCipher.lock because left, right and index are shared static
     * fields.
     */
    private static String decodeText(int[] data, int length) {
        String result;
        synchronized (BlockCipher.lock) {
            char[] block = new char[4];
            char[] out = new char[data.length << 1];
            // Uses a clone so that reversing the keys never changes cipherKeys itself.
            int[] keys = (int[]) cipherKeys.clone();
            BlockCipher.index = 0;
            while (BlockCipher.index < data.length) {
                block[0] = (char) (data[BlockCipher.index] >> 16);
                block[1] = (char) data[BlockCipher.index];
                block[2] = (char) (data[BlockCipher.index + 1] >> 16);
                block[3] = (char) data[BlockCipher.index + 1];
                BlockCipher.left = (block[0] << 16) + block[1];
                BlockCipher.right = (block[2] << 16) + block[3];
                // Each block runs with the key order reversed; the second reverseArray below
                // restores the order for the next block.
                BlockCipher.reverseArray(keys);
                for (int step = 0; step < 16; step++) {
                    BlockCipher.right = BlockCipher.substituteWord(BlockCipher.left ^= keys[step]) ^ BlockCipher.right;
                    int swap = BlockCipher.left;
                    BlockCipher.left = BlockCipher.right;
                    BlockCipher.right = swap;
                }
                int swap = BlockCipher.left;
                BlockCipher.left = BlockCipher.right;
                BlockCipher.right = swap;
                // The final swap undoes the last round's swap before keys 16 and 17 are XORed into
                // the two halves.
                BlockCipher.right = swap ^ keys[16];
                BlockCipher.left ^= keys[17];
                block[0] = (char) (BlockCipher.left >>> 16);
                block[1] = (char) BlockCipher.left;
                block[2] = (char) (BlockCipher.right >>> 16);
                block[3] = (char) BlockCipher.right;
                BlockCipher.reverseArray(keys);
                out[BlockCipher.index << 1] = block[0];
                out[(BlockCipher.index << 1) + 1] = block[1];
                out[(BlockCipher.index << 1) + 2] = block[2];
                out[(BlockCipher.index << 1) + 3] = block[3];
                BlockCipher.index += 2;
            }
            // Each int yields two chars, and length trims the padding: 4 ints give 8 chars, and a
            // length of 7 keeps 7 of them.
            result = new String(out, 0, length);
        }
        return result;
    }

    /**
     * XORs each char with its index times seed and with xorKey, and the char cast keeps only the
     * low 16 bits. With seed 0 the index term disappears, so every char is XORed with the same
     * value. Runs under XorDecodeState.lock because the seed and index are shared static fields.
     */
    private static String transformText(String text, int seed) {
        char[] chars = text != null ? text.toCharArray() : null;
        String result;
        synchronized (XorDecodeState.lock) {
            XorDecodeState.seed = seed;
            char[] out = new char[chars.length];
            XorDecodeState.index = 0;
            while (XorDecodeState.index < chars.length) {
                out[XorDecodeState.index] = (char) (int) (chars[XorDecodeState.index] ^ XorDecodeState.index * XorDecodeState.seed ^ xorKey);
                XorDecodeState.index++;
            }
            result = new String(out);
        }
        return result;
    }

    // endregion Conversions


}
