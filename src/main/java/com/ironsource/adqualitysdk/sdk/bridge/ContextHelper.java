/*
 * Static wrappers around Context calls, so scripts can reach them. They get the application
 * context and register or unregister broadcast receivers.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

/**
 * Context calls made for scripts (AndroidFunctions).
 */
public final class ContextHelper {

    private ContextHelper() {
    }

    // The application context of the given context, or the context itself when it has none.
    public static Context resolveContext(Context context) {
        // A null context comes back as null, and a context whose getApplicationContext returns
        // null is returned as it is.
        if (context == null) {
            return null;
        }
        Context appContext = context.getApplicationContext();
        return appContext != null ? appContext : context;
    }

    public static void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // From API 33 the exported flag must be given; exported is what older releases did.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    /**
     * As with Context.unregisterReceiver, a receiver that is not registered makes this throw
     * IllegalArgumentException.
     */
    public static void unregisterReceiver(Context context, BroadcastReceiver receiver) {
        context.unregisterReceiver(receiver);
    }
}
