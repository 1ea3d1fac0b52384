package com.ironsource.adqualitysdk.sdk.bridge;

final class SuccessTask extends SafeRunnable {
    private ResponseCallback2 callback;
    private HttpResponse response;

    SuccessTask(ResponseCallback2 callback, HttpResponse response) {
        super();
        this.callback = callback;
        this.response = response;
    }

    @Override
    public final void doWork() throws Exception {
        callback.onSuccess(response);
    }
}
