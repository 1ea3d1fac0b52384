package com.ironsource.adqualitysdk.sdk.bridge;

public interface ResponseCallback2 {

    void onSuccess(HttpResponse response);

    void onFailure(HttpResponse response, String msg);
}
