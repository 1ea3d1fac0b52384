// Stand-in for the Fyber Marketplace (Inneractive) SDK's IAVideoKit class (not the real SDK).
package com.fyber.inneractive.sdk.video;

public class IAVideoKit {
}
