package com.ironsource.adqualitysdk.sdk.bridge;

final class ResultDispatcher$3$4 extends SafeRunnable {
    private int position;
    private ResultDispatcher$3 outer;

    ResultDispatcher$3$4(ResultDispatcher$3 outer, int position) {
        this.outer = outer;
        this.position = position;
    }

    @Override
    public final void doWork() {
        this.outer.target.select(this.position);
    }
}
