/*
 * Every overload ends in a single Logger.error call. The flags post, fatal and silent are accepted
 * but change nothing about what is logged.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/**
 * Reports the SDK's caught errors: every form logs the error through {@link Logger}.
 */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(String tag, String message, Throwable throwable, boolean post) {
        Logger.error(tag, message, throwable);
    }

    public static void report(String tag, String message, String key, Throwable throwable) {
        // key is appended after a space; for example, message "x" and key "k" log "x k".
        Logger.error(tag, message + " " + key, throwable);
    }

    public static void report(String tag, String message, Throwable throwable, boolean post, boolean fatal, boolean silent) {
        Logger.error(tag, message, throwable);
    }

    public static void report(String tag, String message, String key, Throwable throwable, JSONObject extra, boolean post) {
        // extra is added through its toString, so the JSON text appears in the log line, and a
        // null extra prints as null.
        Logger.error(tag, message + " " + key + " " + extra, throwable);
    }

    public static void logError(String tag, String message, Exception exception, boolean post) {
        Logger.error(tag, message, exception);
    }
}
