package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Each ad-network bridge reports the version of the network SDK it finds (here the stand-ins of
 * stubs/, which all answer "stub-1.0").
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkBridgeTest {

    private static final String STUB_VERSION = "stub-1.0";

    @Test
    public void bridgesReportTheirNetworkSdkVersion() {
        assertEquals(STUB_VERSION, new ApiBridge("api").getSdkVersion());
        assertEquals(STUB_VERSION, new DtbAdAdapter("dtb").getVersion());
        assertEquals(STUB_VERSION, new FiveAdBridge("five").getSdkVersion());
        assertEquals(STUB_VERSION, new GdtBridge("gdt").getSdkVersion());
        assertEquals(STUB_VERSION, new MaioAdapter("maio").getSdkVersion());
        assertEquals(STUB_VERSION, new TapjoyBridge("tapjoy").getVersion());
        // The reflective lookup of Presage's version class has a hidden name; the bridge then asks
        // PresageSdk directly.
        assertEquals(STUB_VERSION, new PresageAdapter("presage").getVersion());
    }

    @Test
    public void unknownClassNameResolvesToNull() {
        // A name whose hash matches no known class is answered without decoding anything.
        BridgeBase[] bridges = {new ApiBridge("api"), new DtbAdAdapter("dtb"), new FiveAdBridge("five"),
                new GdtBridge("gdt"), new MaioAdapter("maio"), new MyTargetClassResolver("mytarget"),
                new PresageAdapter("presage"), new TapjoyBridge("tapjoy")};
        for (BridgeBase bridge : bridges) {
            assertNull(bridge.getName(), bridge.resolveClass("no.such.Type"));
        }
    }

    @Test
    public void descriptorsHandOutTheirNetworkSdkClass() {
        assertSame(com.ironsource.mediationsdk.IronSource.class, new IronSourceInfoProvider().getSdkClass());
        assertSame(com.amazon.device.ads.DTBAdRequest.class, new AdInfoProvider().getSdkClass());
        assertSame(com.applovin.sdk.AppLovinSdk.class, new AppLovinSdkInfo().getSdkClass());
        assertSame(com.bytedance.sdk.openadsdk.TTAdSdk.class, new TTAdSdkInfo().getSdkClass());
        assertSame(com.fyber.inneractive.sdk.external.InneractiveAdManager.class, new InneractiveSdkInfo().getSdkClass());
        assertSame(jp.maio.sdk.android.MaioAds.class, new MaioInfoProvider().getSdkClass());
        assertSame(io.presage.Presage.class, new PresageInfoProvider().getSdkClass());
    }

}
