/*
 * log and reportException are identical pass-throughs to ErrorReporter.report, where the post flag
 * is accepted but not used.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Logs caught errors and the console errors of tracked pages, and hands them on to {@link ErrorReporter}.
 */
public final class ErrorLogger2 {
    private ErrorLogger2() {
    }

    public static void log(String tag, String message, Throwable throwable, boolean post) {
        ErrorReporter.report(tag, message, throwable, post);
    }

    public static void reportException(String tag, String message, Throwable throwable, boolean post) {
        ErrorReporter.report(tag, message, throwable, post);
    }

    public static void reportError(String level, String message, String stack, String time) {
        // The three extra fields are joined with single spaces into one message, and a null field
        // appears as the text null.
        Logger.error(level, message + " " + stack + " " + time);
    }
}
