// Stand-in for the Fyber Marketplace (Inneractive) SDK's IAmraidWebViewController class (not the real SDK).
package com.fyber.inneractive.sdk.ui;

public class IAmraidWebViewController {
}
