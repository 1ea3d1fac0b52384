// Stand-in for the Fyber Marketplace (Inneractive) SDK's InneractiveAdRenderer class (not the real SDK).
package com.fyber.inneractive.sdk.external;

public class InneractiveAdRenderer {
}
