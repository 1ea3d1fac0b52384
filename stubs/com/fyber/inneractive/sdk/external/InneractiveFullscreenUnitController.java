// Stand-in for the Fyber Marketplace (Inneractive) SDK's InneractiveFullscreenUnitController class (not the real SDK).
package com.fyber.inneractive.sdk.external;

public class InneractiveFullscreenUnitController {
}
