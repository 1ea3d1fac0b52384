// Stand-in for the Fyber Marketplace (Inneractive) SDK's VideoContentListenerAdapter class (not the real SDK).
package com.fyber.inneractive.sdk.external;

public class VideoContentListenerAdapter {
}
