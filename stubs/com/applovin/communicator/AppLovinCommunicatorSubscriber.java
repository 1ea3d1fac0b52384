// Stand-in for the AppLovin SDK's AppLovinCommunicatorSubscriber interface (not the real SDK).
package com.applovin.communicator;

public interface AppLovinCommunicatorSubscriber {
    String getCommunicatorId();

    void onMessageReceived(AppLovinCommunicatorMessage message);
}
