// Stand-in for the Fyber Marketplace (Inneractive) SDK's IAMraidKit class (not the real SDK).
package com.fyber.inneractive.sdk.mraid;

public class IAMraidKit {
}
