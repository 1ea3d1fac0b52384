// Stand-in for the Tapjoy SDK's TJPlacementVideoListener interface (not the real SDK).
package com.tapjoy;

public interface TJPlacementVideoListener {
}
