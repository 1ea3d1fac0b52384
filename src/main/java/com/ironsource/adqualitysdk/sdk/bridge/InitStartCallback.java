package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Registered on the ad system during init; tells the SDK that it is ready
 * once the ad system reports that it is done.
 */
final class InitStartCallback implements KeyValueStore.DoneCallback
{
    private InitTask initTask;

    InitStartCallback(InitTask initTask)
    {
        this.initTask = initTask;
    }

    @Override
    public final void onDone()
    {
        initTask.sdk.onSdkReady();
    }
}
