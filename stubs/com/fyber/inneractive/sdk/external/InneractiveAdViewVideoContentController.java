// Stand-in for the Fyber Marketplace (Inneractive) SDK's InneractiveAdViewVideoContentController class (not the real SDK).
package com.fyber.inneractive.sdk.external;

public class InneractiveAdViewVideoContentController {
}
