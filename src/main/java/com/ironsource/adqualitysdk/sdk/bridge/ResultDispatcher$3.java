package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Holds the target that ResultDispatcher$3$4 selects a position on.
 */
final class ResultDispatcher$3 {
    final ResultDispatcher.SelectionTarget target;

    ResultDispatcher$3(ResultDispatcher.SelectionTarget target) {
        this.target = target;
    }
}
