// Stand-in for the Tapjoy SDK's MraidView class (not the real SDK).
package com.tapjoy.mraid.view;

public class MraidView {
}
