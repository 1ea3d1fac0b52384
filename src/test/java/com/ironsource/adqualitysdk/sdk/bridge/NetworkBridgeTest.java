/*
 * Builds an IronSourceBridge from the string "api" and checks that getSdkVersion returns exactly
 * the version string the network SDK on the test classpath reports.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * An ad-network bridge reports the version of the network SDK it finds (here the stand-in of
 * stubs/, which answers "stub-1.0").
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkBridgeTest {

    @Test
    public void bridgeReportsItsNetworkSdkVersion() {
        assertEquals("stub-1.0", new IronSourceBridge("api").getSdkVersion());
    }
}
