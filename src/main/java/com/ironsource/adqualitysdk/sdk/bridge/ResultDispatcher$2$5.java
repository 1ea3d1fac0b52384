package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;

final class ResultDispatcher$2$5 extends SafeRunnable {
    private ResultDispatcher$2 outer;

    ResultDispatcher$2$5(ResultDispatcher$2 outer) {
        this.outer = outer;
    }

    @Override
    public final void doWork() {
        this.outer.listener.deliver(new ArrayList());
    }
}
