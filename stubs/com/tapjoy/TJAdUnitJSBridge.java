// Stand-in for the Tapjoy SDK's TJAdUnitJSBridge class (not the real SDK).
package com.tapjoy;

public class TJAdUnitJSBridge {
}
