package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * A unit of work run by {@link TaskQueue}.
 */
interface Task {
    void run();
}
