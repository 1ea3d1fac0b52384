// Stand-in for the Fyber Marketplace (Inneractive) SDK's InneractiveFullscreenAdEventsListener class (not the real SDK).
package com.fyber.inneractive.sdk.external;

public class InneractiveFullscreenAdEventsListener {
}
