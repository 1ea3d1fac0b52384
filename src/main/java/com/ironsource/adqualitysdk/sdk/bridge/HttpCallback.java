/*
 * Receives a request's outcome: the response on success, or the response and a message on failure.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public interface HttpCallback {

    void onSuccess(HttpResponse response);

    void onFailure(HttpResponse response, String msg);
}
