// Stand-in for the Tapjoy SDK's Browser class (not the real SDK).
package com.tapjoy.mraid.view;

public class Browser {
}
