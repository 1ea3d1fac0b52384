package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Holds the listener that ResultDispatcher$2$4 (a result list) and ResultDispatcher$2$5 (an empty
 * list) deliver to.
 */
final class ResultDispatcher$2 {
    final ResultDispatcher.ResultListener listener;

    ResultDispatcher$2(ResultDispatcher.ResultListener listener) {
        this.listener = listener;
    }
}
