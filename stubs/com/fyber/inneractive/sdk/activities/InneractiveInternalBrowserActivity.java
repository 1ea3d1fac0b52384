// Stand-in for the Fyber Marketplace (Inneractive) SDK's InneractiveInternalBrowserActivity class (not the real SDK).
package com.fyber.inneractive.sdk.activities;

public class InneractiveInternalBrowserActivity {
    public static class InternalBrowserListener {
    }
}
