/*
 * Reports an HTTP failure. doWork sends the response and a message made of the code, a space and
 * the text to the callback reached through parent.outer; for example, 404 and "Not Found" give
 * "404 Not Found".
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class OnErrorStatusTask extends SafeRunnable {
    private EventUploadCallback parent;
    private HttpResponse response;
    private int code;
    private String message;

    OnErrorStatusTask(EventUploadCallback responseCallback, HttpResponse httpResponse, int code, String message) {
        this.parent = responseCallback;
        this.response = httpResponse;
        this.code = code;
        this.message = message;
    }

    @Override
    public final void doWork() {
        this.parent.outer.callback.onFailure(this.response, this.code + " " + this.message);
    }
}
