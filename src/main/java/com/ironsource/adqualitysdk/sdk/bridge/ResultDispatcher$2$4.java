package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class ResultDispatcher$2$4 extends SafeRunnable {
    private List items;
    private ResultDispatcher$2 outer;

    ResultDispatcher$2$4(ResultDispatcher$2 outer, List items) {
        this.outer = outer;
        this.items = items;
    }

    @Override
    public final void doWork() {
        this.outer.listener.deliver(this.items);
    }
}
