/*
 * It has a single method, so a lambda can supply it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Told of every binding a {@link Registry} search reads, matching or not.
 */
public interface BindingListener {
    void onBinding(Binding binding);
}
