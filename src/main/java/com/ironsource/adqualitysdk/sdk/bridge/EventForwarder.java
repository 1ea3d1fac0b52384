/*
 * Rebroadcasts each JSON event from the ad system through EventBroadcaster under
 * JsonKeys.eventKey, using the SDK's context.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

import org.json.JSONObject;

/**
 * Broadcasts the JSON events received from the ad system
 */
class EventForwarder implements EventListener
{
    private InitTask service;


    EventForwarder(InitTask task)
    {
        service = task;
    }


    @Override
    public void onEventReceived(JSONObject event)
    {
        // The context is read for each event, not stored at construction.
        Context context = service.sdk.getContext();
        EventBroadcaster.sendBroadcast(context, JsonKeys.eventKey, event);
    }
}
