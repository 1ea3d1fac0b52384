// Stand-in for the Fyber Marketplace (Inneractive) SDK's InneractiveMediationName class (not the real SDK).
package com.fyber.inneractive.sdk.external;

public class InneractiveMediationName {
}
