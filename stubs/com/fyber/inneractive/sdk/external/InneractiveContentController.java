// Stand-in for the Fyber Marketplace (Inneractive) SDK's InneractiveContentController class (not the real SDK).
package com.fyber.inneractive.sdk.external;

public class InneractiveContentController {
    private EventsListener eventsListener;

    public void setEventsListener(EventsListener eventsListener) {
        this.eventsListener = eventsListener;
    }

    public interface EventsListener {
    }
}
