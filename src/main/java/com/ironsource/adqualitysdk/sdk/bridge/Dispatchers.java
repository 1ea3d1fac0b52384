/*
 * Declares only an empty nested Dispatcher interface with no members to implement.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class Dispatchers {

    interface Dispatcher {
    }
}
