/*
 * Delivers the stored response to the callback's onSuccess when the SafeRunnable runs doWork.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class SuccessTask extends SafeRunnable {
    private HttpCallback callback;
    private HttpResponse response;

    SuccessTask(HttpCallback callback, HttpResponse response) {
        super();
        this.callback = callback;
        this.response = response;
    }

    @Override
    public final void doWork() throws Exception {
        callback.onSuccess(response);
    }
}
