package com.ironsource.adqualitysdk.sdk.bridge;

final class OnFailureTask extends SafeRunnable {
    private EventUploadCallback parent;
    private HttpResponse response;
    private String message;

    OnFailureTask(EventUploadCallback responseCallback, HttpResponse httpResponse, String str) {
        this.parent = responseCallback;
        this.response = httpResponse;
        this.message = str;
    }

    @Override
    public final void doWork() {
        this.parent.outer.callback.onFailure(this.response, this.message);
    }
}
