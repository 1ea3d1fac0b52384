/*
 * Wraps android.util.Log with one static level. Each method writes only when that level's ordinal
 * is at least the message level's ordinal, so the declaration order of ISAdQualityLogLevel decides
 * which messages pass.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.util.Log;

import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;

/**
 * Writes the SDK's messages to the device log, gated by the app's {@link ISAdQualityLogLevel}.
 */
public final class Logger {
    /**
     * Defaults to INFO. setLevel(null) makes allows return false, which silences every method.
     */
    private static ISAdQualityLogLevel level = ISAdQualityLogLevel.INFO;

    private Logger() {
    }

    public static void setLevel(ISAdQualityLogLevel logLevel) {
        level = logLevel;
    }

    private static boolean allows(ISAdQualityLogLevel messageLevel) {
        return level != null && level.ordinal() >= messageLevel.ordinal();
    }

    public static void verbose(String tag, String message) {
        if (allows(ISAdQualityLogLevel.VERBOSE)) {
            Log.v(tag, message);
        }
    }

    public static void debug(String tag, String message) {
        if (allows(ISAdQualityLogLevel.DEBUG)) {
            Log.d(tag, message);
        }
    }

    /**
     * The detail is appended after a space by string concatenation, so a null detail prints as the
     * text null; the result is gated as a debug message.
     */
    public static void debug(String tag, String message, Object detail) {
        debug(tag, message + " " + detail);
    }

    public static void info(String tag, String message) {
        if (allows(ISAdQualityLogLevel.INFO)) {
            Log.i(tag, message);
        }
    }

    /**
     * Alias for info; logError and logException below are likewise plain aliases for error.
     */
    public static void log(String tag, String message) {
        info(tag, message);
    }

    public static void warning(String tag, String message) {
        if (allows(ISAdQualityLogLevel.WARNING)) {
            Log.w(tag, message);
        }
    }

    public static void error(String tag, String message) {
        if (allows(ISAdQualityLogLevel.ERROR)) {
            Log.e(tag, message);
        }
    }

    public static void error(String tag, String message, Throwable throwable) {
        if (allows(ISAdQualityLogLevel.ERROR)) {
            Log.e(tag, message, throwable);
        }
    }

    public static void logError(String tag, String message) {
        error(tag, message);
    }

    public static void logException(String tag, String message, Exception exception) {
        error(tag, message, exception);
    }
}
