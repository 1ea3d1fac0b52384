// Stand-in for the AppLovin SDK's AppLovinSdk class (not the real SDK).
package com.applovin.sdk;

public class AppLovinSdk {
}
