// Stand-in for the AppLovin SDK's AppLovinCommunicatorMessage class (not the real SDK).
package com.applovin.communicator;

public class AppLovinCommunicatorMessage {
}
