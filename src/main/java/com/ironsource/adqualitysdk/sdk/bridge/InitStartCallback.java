package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Registered on the ad system during init; tells the SDK that it is ready
 * once the ad system reports that it is done.
 */
final class InitStartCallback implements KeyValueStore.DoneCallback
{
    private InitTask m_svc;

    InitStartCallback(InitTask svc)
    {
        m_svc = svc;
    }

    @Override
    public final void onDone()
    {
        m_svc.sdk.onSdkReady();
    }
}
