package com.ironsource.adqualitysdk.sdk.bridge;

final class CompletionAction implements CompletionListener {
    private TaskResultHandler owner;
    private HttpCallback callback;
    private AdRequestHandler.ResultProvider provider;

    CompletionAction(TaskResultHandler owner, HttpCallback callback, AdRequestHandler.ResultProvider provider) {
        this.owner = owner;
        this.callback = callback;
        this.provider = provider;
    }

    @Override
    public final void onComplete() {
        owner.outer.networkReceiver.removeListener(this);
        owner.outer.dispatch(callback, provider);
    }
}
