// Stand-in for the Fyber Marketplace (Inneractive) SDK's Tap class (not the real SDK).
package com.fyber.inneractive.sdk.config.enums;

public class Tap {
}
