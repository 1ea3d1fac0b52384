package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/**
 * Outer of the ResultDispatcher$2 / $3 fragments; only the two callback types they use.
 */
final class ResultDispatcher {

    private ResultDispatcher() {
    }

    interface ResultListener {
        void deliver(List items);
    }

    interface SelectionTarget {
        void select(int position);
    }
}
