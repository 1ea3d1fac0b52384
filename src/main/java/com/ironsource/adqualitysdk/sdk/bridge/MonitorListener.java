/*
 * Callbacks that a TaskMonitor posts to the main thread when watching starts and when it stops.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public interface MonitorListener {
    void onMonitorStarted();

    void onMonitorStopped();
}
