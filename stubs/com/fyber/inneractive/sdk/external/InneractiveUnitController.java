// Stand-in for the Fyber Marketplace (Inneractive) SDK's InneractiveUnitController class (not the real SDK).
package com.fyber.inneractive.sdk.external;

public class InneractiveUnitController {
    private InneractiveContentController selectedContentController;

    public InneractiveContentController getSelectedContentController() {
        return selectedContentController;
    }

    public static class EventsListener {
    }

    public static class EventsListenerAdapter {
    }
}
