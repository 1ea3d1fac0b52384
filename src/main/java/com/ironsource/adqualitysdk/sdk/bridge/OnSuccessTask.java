/*
 * Delivers the stored response to onSuccess of the callback field on parent.outer, as a
 * SafeRunnable that can be posted and run later.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class OnSuccessTask extends SafeRunnable {
    private EventUploadCallback parent;
    private HttpResponse response;

    OnSuccessTask(EventUploadCallback responseCallback, HttpResponse httpResponse) {
        this.parent = responseCallback;
        this.response = httpResponse;
    }

    @Override
    public final void doWork() {
        this.parent.outer.callback.onSuccess(this.response);
    }
}
