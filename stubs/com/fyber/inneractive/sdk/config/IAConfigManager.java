// Stand-in for the Fyber Marketplace (Inneractive) SDK's IAConfigManager class (not the real SDK).
package com.fyber.inneractive.sdk.config;

public class IAConfigManager {
}
