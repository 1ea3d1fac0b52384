// Stand-in for the Tapjoy SDK's TJCurrency class (not the real SDK).
package com.tapjoy;

public class TJCurrency {
}
