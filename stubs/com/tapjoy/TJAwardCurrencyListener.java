// Stand-in for the Tapjoy SDK's TJAwardCurrencyListener class (not the real SDK).
package com.tapjoy;

public class TJAwardCurrencyListener {
}
