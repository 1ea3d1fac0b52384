/*
 * Exposes a few Android operations as static functions that take their inputs as a positional
 * argument list, reading each typed value with getArgument and forwarding the work to
 * ContextHelper, VideoHelper or SdkUtils.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.util.Pair;
import android.widget.VideoView;

import java.util.List;

/**
 * Static helper methods for Android-specific calls, taking their arguments as a list.
 */
public final class AndroidFunctions extends ArgumentHelper {

    /**
     * The result is whatever ContextHelper.resolveContext returns for the Context at index 0, not
     * the raw argument.
     */
    public static Object getAppInfo(List<Object> args) {
        return ContextHelper.resolveContext(getArgument(args, 0, Context.class));
    }

    public static Object registerReceiver(List<Object> args) {
        Context ctx = getArgument(args, 0, Context.class);
        BroadcastReceiver receiver = getArgument(args, 1, BroadcastReceiver.class);
        IntentFilter filter = getArgument(args, 2, IntentFilter.class);
        // registerReceiver and unregisterReceiver both pass the Context through
        // ContextHelper.resolveContext, so the same arguments reach the same resolved context in
        // both calls.
        ContextHelper.registerReceiver(ContextHelper.resolveContext(ctx), receiver, filter);
        return null;
    }

    public static Object unregisterReceiver(List<Object> args) {
        Context ctx = getArgument(args, 0, Context.class);
        BroadcastReceiver receiver = getArgument(args, 1, BroadcastReceiver.class);
        ContextHelper.unregisterReceiver(ContextHelper.resolveContext(ctx), receiver);
        return null;
    }

    public static Object getPairFirst(List<Object> args) {
        Pair<?, ?> pair = getArgument(args, 0, Pair.class);
        // If getArgument yields null for index 0, this field access throws NullPointerException;
        // getPairSecond behaves the same way.
        return pair.first;
    }

    public static Object getPairSecond(List<Object> args) {
        Pair<?, ?> pair = getArgument(args, 0, Pair.class);
        return pair.second;
    }

    public static Object getVideoState(List<Object> args) {
        VideoView video = getArgument(args, 0, VideoView.class);
        return VideoHelper.getState(video);
    }

    /**
     * Unlike the other functions, this one takes no argument list.
     */
    public static long getElapsedTime() {
        return SdkUtils.getElapsedRealtime();
    }
}
