// Stand-in for the Tapjoy SDK's TJAdUnit class (not the real SDK).
package com.tapjoy;

public class TJAdUnit {
    public static class TJAdUnitWebViewListener {
    }

    public static class TJAdUnitVideoListener {
    }
}
