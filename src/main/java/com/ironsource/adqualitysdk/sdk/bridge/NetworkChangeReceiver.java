package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.media.AudioTrack;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Monitors network connectivity changes through a {@link BroadcastReceiver}.
 * <p>
 * The receiver registers itself when constructed; call {@link #unregister()} to stop receiving.
 * The {@link #isConnected()} flag tracks the last known state; {@link #addListener(CompletionListener)}
 * registers a callback that fires when the network becomes available.
 * </p>
 */
public final class NetworkChangeReceiver extends BroadcastReceiver {

    private static int cipherShift;
    static String logTag;

    /** Lookup table and column count used by {@link #decodePairs(String, byte, int)}. */
    private static char pairColumns = '\u0006';
    private static char[] pairTable = {};

    static {
        initCipherShift();
        logTag = decodeString("",
                true, TextUtils.lastIndexOf("", '0', 0, 0) + 165, TextUtils.getOffsetBefore("", 0) + 20,
                21 - Long.signum(ViewConfiguration.getZoomControlsTimeout())).intern();
    }

    private final Context appContext;

    private boolean connected = false;

    private Set<CompletionListener> listeners = new HashSet();

    /**
     * Creates a receiver bound to the given context and registers it with the application context.
     *
     * @param context any context; the application context is retained internally
     */
    public NetworkChangeReceiver(Context context) {
        this.appContext = context.getApplicationContext();
        Logger.debug(logTag, decodeString("",
                false, Long.signum(ExpandableListView.getPackedPositionForChild(0, 0)) + 157,
                30 - View.resolveSize(0, 0), 31 - Long.signum(ViewConfiguration.getZoomControlsTimeout())).intern());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(decodeString("",
                true, 145 - (ViewConfiguration.getKeyRepeatDelay() >> 16), 36 - KeyEvent.getDeadChar(0, 0),
                31 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern());
        this.appContext.registerReceiver(this, intentFilter);
    }

    /**
     * Unregisters this receiver from the application context.
     */
    public final void unregister() {
        this.appContext.unregisterReceiver(this);
    }

    /**
     * Registers {@code listener} to be called when the network becomes available.
     * The same instance is added to the listener set; duplicates are deduplicated by the set.
     *
     * @param listener listener to invoke on network state transitions
     */
    public final synchronized void addListener(CompletionListener listener) {
        this.listeners.add(listener);
    }

    /**
     * Removes a previously registered listener. No-op if the listener was not registered.
     *
     * @param listener listener to remove
     */
    public final synchronized void removeListener(CompletionListener listener) {
        this.listeners.remove(listener);
    }

    /** Returns a copy of the current listener set, guarded by the object monitor. */
    private synchronized Set<CompletionListener> snapshotListeners() {
        return new HashSet(this.listeners);
    }

    /**
     * Notifies every registered listener.
     */
    public final void notifyListeners() {
        Iterator<CompletionListener> it = snapshotListeners().iterator();
        while (it.hasNext()) {
            it.next().onComplete();
        }
    }

    /**
     * Walks a snapshot of the registered listeners without invoking their callbacks.
     */
    public final void visitListeners() {
        Iterator it = snapshotListeners().iterator();
        while (it.hasNext()) {
            it.next();
        }
    }

    /**
     * Handles a broadcast by dispatching work to a background thread; only the registered
     * action is processed, and the state update runs on the main thread.
     */
    @Override
    public final void onReceive(final Context context, final Intent intent) {
        ThreadHelper.postToWorker(new SafeRunnable() {
            @Override
            public final void doWork() {
                boolean actionMatches;
                try {
                    String action = intent.getAction();
                    actionMatches = action.equals(decodePairs("",
                            (byte) (92 - Long.signum(ViewConfiguration.getZoomControlsTimeout())),
                            (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 36).intern());
                } catch (Exception e) {
                    ErrorReporter.logError(logTag, decodePairs("",
                            (byte) (TextUtils.getCapsMode("", 0, 0) + 69),
                            17 - (byte) KeyEvent.getModifierMetaStateMask()).intern(), e, false);
                    return;
                }
                if (actionMatches) {
                    try {
                        float maxVolume = AudioTrack.getMaxVolume();
                        Logger.info(logTag, decodePairs("",
                                (byte) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 77),
                                View.getDefaultSize(0, 0) + 27).intern());
                        if (intent.getBooleanExtra(decodePairs("",
                                (byte) (ExpandableListView.getPackedPositionChild(0L) + 82),
                                13 - (byte) KeyEvent.getModifierMetaStateMask()).intern(), false)) {
                            Logger.info(logTag, decodePairs("",
                                    (byte) ((android.os.Process.myTid() >> 22) + 65),
                                    31 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern());
                            ThreadHelper.runOnMain(new SafeRunnable() {
                                @Override
                                public final void doWork() {
                                    visitListeners();
                                    setConnected(false);
                                }
                            });
                            return;
                        }
                        if (isNetworkConnected(context)) {
                            ThreadHelper.runOnMain(new SafeRunnable() {
                                @Override
                                public final void doWork() {
                                    setConnected(true);
                                    notifyListeners();
                                }
                            });
                            return;
                        }
                        ThreadHelper.runOnMain(new SafeRunnable() {
                            @Override
                            public final void doWork() {
                                setConnected(false);
                                visitListeners();
                            }
                        });
                    } catch (Exception e) {
                        ErrorReporter.logError(logTag, decodePairs("",
                                (byte) (TextUtils.getCapsMode("", 0, 0) + 69),
                                17 - (byte) KeyEvent.getModifierMetaStateMask()).intern(), e, false);
                    }
                }
            }
        });
    }

    /**
     * Returns the last known connectivity state.
     *
     * @return {@code true} if the device was online after the most recent broadcast
     */
    public final synchronized boolean isConnected() {
        return this.connected;
    }

    /**
     * Updates the cached connectivity state.
     *
     * @param connected {@code true} if the device is now online
     */
    private synchronized void setConnected(boolean connected) {
        this.connected = connected;
    }

    /**
     * Checks connectivity via the {@link NetworkInfo} API and logs the active network type.
     */
    private static boolean isNetworkConnected(Context context) {
        NetworkInfo activeNetworkInfo = getNetworkInfo(context);
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
            return false;
        }
        Logger.info(logTag, new StringBuilder()
                .append(decodeString("", false, 157 - Color.alpha(0),
                        View.combineMeasuredStates(0, 0) + 8, 7 - Color.green(0)).intern())
                .append(activeNetworkInfo.getTypeName())
                .append(decodeString("", false, 153 - Color.alpha(0),
                        11 - (ViewConfiguration.getTapTimeout() >> 16),
                        ExpandableListView.getPackedPositionType(0L) + 2).intern())
                .toString());
        return true;
    }

    /**
     * Returns the {@link NetworkInfo} for the current active network, or {@code null}
     * if {@code context} is null or no network is active.
     */
    private static NetworkInfo getNetworkInfo(Context context) {
        if (context == null) {
            return null;
        }
        return ((ConnectivityManager) context.getSystemService(decodeString("",
                false, 169 - ExpandableListView.getPackedPositionType(0L), TextUtils.getOffsetBefore("", 0) + 12,
                (ViewConfiguration.getEdgeSlop() >> 16) + 11).intern())).getActiveNetworkInfo();
    }

    /**
     * Decodes an obfuscated string: shifts every char, rotates the result left by {@code rotation}
     * and optionally reverses it.
     */
    private static String decodeString(String encoded, boolean reverse, int offset, int length, int rotation) {
        char[] source = encoded != null ? encoded.toCharArray() : null;
        String result;
        synchronized (CipherState.lock) {
            char[] decoded = new char[length];
            CipherState.index = 0;
            while (CipherState.index < length) {
                CipherState.current = source[CipherState.index];
                decoded[CipherState.index] = (char) (CipherState.current + offset);
                decoded[CipherState.index] -= cipherShift;
                CipherState.index++;
            }
            if (rotation > 0) {
                CipherState.shift = rotation;
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                System.arraycopy(copy, 0, decoded, length - CipherState.shift, CipherState.shift);
                System.arraycopy(copy, CipherState.shift, decoded, 0, length - CipherState.shift);
            }
            if (reverse) {
                char[] reversed = new char[length];
                CipherState.index = 0;
                while (CipherState.index < length) {
                    reversed[CipherState.index] = decoded[length - CipherState.index - 1];
                    CipherState.index++;
                }
                decoded = reversed;
            }
            result = new String(decoded);
        }
        return result;
    }

    /**
     * Decodes an obfuscated string pair by pair using {@link #pairTable} as a grid
     * of {@link #pairColumns} columns.
     */
    private static String decodePairs(String encoded, byte offset, int length) {
        char[] source = encoded != null ? encoded.toCharArray() : null;
        String result;
        synchronized (GridState.lock) {
            char[] table = pairTable;
            char columns = pairColumns;
            char[] decoded = new char[length];
            if (length % 2 != 0) {
                length--;
                decoded[length] = (char) (source[length] - offset);
            }
            if (length > 1) {
                GridState.index = 0;
                while (GridState.index < length) {
                    GridState.first = source[GridState.index];
                    GridState.second = source[GridState.index + 1];
                    if (GridState.first == GridState.second) {
                        decoded[GridState.index] = (char) (GridState.first - offset);
                        decoded[GridState.index + 1] = (char) (GridState.second - offset);
                    } else {
                        GridState.firstRow = GridState.first / columns;
                        GridState.firstColumn = GridState.first % columns;
                        GridState.secondRow = GridState.second / columns;
                        GridState.secondColumn = GridState.second % columns;
                        if (GridState.firstColumn == GridState.secondColumn) {
                            GridState.firstRow = (GridState.firstRow + columns - 1) % columns;
                            GridState.secondRow = (GridState.secondRow + columns - 1) % columns;
                            int firstPosition = GridState.firstRow * columns + GridState.firstColumn;
                            int secondPosition = GridState.secondRow * columns + GridState.secondColumn;
                            decoded[GridState.index] = table[firstPosition];
                            decoded[GridState.index + 1] = table[secondPosition];
                        } else if (GridState.firstRow == GridState.secondRow) {
                            GridState.firstColumn = (GridState.firstColumn + columns - 1) % columns;
                            GridState.secondColumn = (GridState.secondColumn + columns - 1) % columns;
                            int firstPosition = GridState.firstRow * columns + GridState.firstColumn;
                            int secondPosition = GridState.secondRow * columns + GridState.secondColumn;
                            decoded[GridState.index] = table[firstPosition];
                            decoded[GridState.index + 1] = table[secondPosition];
                        } else {
                            int firstPosition = GridState.firstRow * columns + GridState.secondColumn;
                            int secondPosition = GridState.secondRow * columns + GridState.firstColumn;
                            decoded[GridState.index] = table[firstPosition];
                            decoded[GridState.index + 1] = table[secondPosition];
                        }
                    }
                    GridState.index += 2;
                }
            }
            result = new String(decoded);
        }
        return result;
    }

    static void initCipherShift() {
        cipherShift = 60;
    }
}
