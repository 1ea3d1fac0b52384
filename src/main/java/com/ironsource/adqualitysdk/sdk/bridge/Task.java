/*
 * A single no-argument, no-result unit of work whose implementors do everything in run.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * A unit of work run by {@link ListDownloader}.
 */
interface Task {
    void run();
}
