/*
 * Static facade over Logger.error: each overload forwards the tag, the message and, where given,
 * the throwable unchanged. log, logError and error therefore differ only in name.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Logs the SDK's caught errors through {@link Logger}.
 */
public final class ErrorLogger {
    /**
     * The private constructor prevents instances, since every member is static.
     */
    private ErrorLogger() {
    }

    public static void log(String tag, String message) {
        Logger.error(tag, message);
    }

    public static void log(String tag, String message, Throwable throwable) {
        Logger.error(tag, message, throwable);
    }

    public static void logError(String tag, String message) {
        Logger.error(tag, message);
    }

    public static void logError(String tag, String message, Throwable throwable) {
        Logger.error(tag, message, throwable);
    }

    public static void error(String tag, String message, Throwable throwable) {
        Logger.error(tag, message, throwable);
    }
}
