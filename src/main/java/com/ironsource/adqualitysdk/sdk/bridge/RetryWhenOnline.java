/*
 * Resends a request that was parked while offline: on completion it unregisters itself from the
 * network receiver, then gives the same callback and provider back to AdRequestHandler.dispatch.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class RetryWhenOnline implements CompletionListener {
    private RequestTask owner;
    private HttpCallback callback;
    private AdRequestHandler.ResultProvider provider;

    RetryWhenOnline(RequestTask owner, HttpCallback callback, AdRequestHandler.ResultProvider provider) {
        this.owner = owner;
        this.callback = callback;
        this.provider = provider;
    }

    @Override
    public final void onComplete() {
        // Removing the listener first keeps a later network report from sending the same request
        // again.
        owner.outer.networkReceiver.removeListener(this);
        owner.outer.dispatch(callback, provider);
    }
}
