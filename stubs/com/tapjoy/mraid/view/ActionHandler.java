// Stand-in for the Tapjoy SDK's ActionHandler class (not the real SDK).
package com.tapjoy.mraid.view;

public class ActionHandler {
}
