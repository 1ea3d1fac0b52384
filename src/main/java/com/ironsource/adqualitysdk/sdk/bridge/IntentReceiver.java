/*
 * Hands each received broadcast intent to ActivityHelper.handleIntent and ignores the context it
 * arrives with.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Passes every received broadcast on to ActivityHelper
 */
final class IntentReceiver extends BroadcastReceiver
{
    @Override
    public final void onReceive(Context context, Intent intent)
    {
        ActivityHelper.handleIntent(intent);
    }
}
