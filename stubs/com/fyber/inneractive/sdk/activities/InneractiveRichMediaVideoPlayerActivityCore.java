// Stand-in for the Fyber Marketplace (Inneractive) SDK's InneractiveRichMediaVideoPlayerActivityCore class (not the real SDK).
package com.fyber.inneractive.sdk.activities;

public class InneractiveRichMediaVideoPlayerActivityCore {
}
