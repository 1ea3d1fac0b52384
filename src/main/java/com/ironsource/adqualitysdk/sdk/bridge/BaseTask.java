/*
 * Abstract base for tasks that inherits SafeRunnable's guarded run without adding any members.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public abstract class BaseTask extends SafeRunnable {
}
