// Stand-in for the Fyber Marketplace (Inneractive) SDK's VideoContentListener interface (not the real SDK).
package com.fyber.inneractive.sdk.external;

public interface VideoContentListener extends InneractiveContentController.EventsListener {
}
