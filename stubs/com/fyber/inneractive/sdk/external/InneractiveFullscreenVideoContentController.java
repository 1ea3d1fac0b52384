// Stand-in for the Fyber Marketplace (Inneractive) SDK's InneractiveFullscreenVideoContentController class (not the real SDK).
package com.fyber.inneractive.sdk.external;

public class InneractiveFullscreenVideoContentController {
    private InneractiveContentController.EventsListener eventsListener;

    public InneractiveContentController.EventsListener getEventsListener() {
        return eventsListener;
    }
}
