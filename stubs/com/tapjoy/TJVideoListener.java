// Stand-in for the Tapjoy SDK's TJVideoListener class (not the real SDK).
package com.tapjoy;

public class TJVideoListener {
}
