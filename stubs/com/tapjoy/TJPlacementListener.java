// Stand-in for the Tapjoy SDK's TJPlacementListener interface (not the real SDK).
package com.tapjoy;

public interface TJPlacementListener {
}
