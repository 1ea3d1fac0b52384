/*
 * Runs one request for an AdRequestHandler in the background. params[0] must be the HttpCallback
 * and params[1] the ResultProvider. When online, the provider's response is posted to the main
 * thread as success, or as failure when it is null. When offline, the request is parked on the
 * network receiver with a RetryWhenOnline.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.AsyncTask;

final class RequestTask extends AsyncTask<Object, Object, Object> {
    final AdRequestHandler outer;

    RequestTask(AdRequestHandler adRequestHandler) {
        this.outer = adRequestHandler;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        HttpCallback callback = (HttpCallback) params[0];
        AdRequestHandler.ResultProvider provider = (AdRequestHandler.ResultProvider) params[1];
        // Offline: the request waits until the receiver reports the network back.
        if (!outer.networkReceiver.isConnected()) {
            outer.networkReceiver.addListener(new RetryWhenOnline(this, callback, provider));
            return null;
        }
        // provide runs on the background thread; a null result becomes a FailureTask with no
        // response.
        HttpResponse response = provider.provide();
        if (response != null) {
            ThreadHelper.runOnMain(new SuccessTask(callback, response));
        } else {
            ThreadHelper.runOnMain(new FailureTask(null, callback));
        }
        return null;
    }
}
