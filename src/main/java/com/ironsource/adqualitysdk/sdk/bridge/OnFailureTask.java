/*
 * Delivers a failed upload's response and message to onFailure of the callback field on
 * parent.outer. Because it is a SafeRunnable, the call can be posted and run later.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class OnFailureTask extends SafeRunnable {
    private EventUploadCallback parent;
    private HttpResponse response;
    private String message;

    OnFailureTask(EventUploadCallback responseCallback, HttpResponse httpResponse, String message) {
        this.parent = responseCallback;
        this.response = httpResponse;
        this.message = message;
    }

    @Override
    public final void doWork() {
        this.parent.outer.callback.onFailure(this.response, this.message);
    }
}
