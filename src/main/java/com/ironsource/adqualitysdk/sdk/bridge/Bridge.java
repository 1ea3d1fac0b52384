/*
 * Container class whose only member is the Exposed marker interface.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class Bridge {

    /**
     * Marks a type whose instances the scripts may call by name.
     */
    public interface Exposed {
    }
}
