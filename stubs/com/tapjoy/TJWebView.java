// Stand-in for the Tapjoy SDK's TJWebView class (not the real SDK).
package com.tapjoy;

public class TJWebView {
}
