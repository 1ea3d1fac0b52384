/*
 * Builds an AdQualityManager whose ad listener is an AdEventForwarder wrapping an InitTask for the
 * Sdk singleton. It then sends displayed and closed notifications through handleNotification. The
 * test checks the calls that reach the app listener set on Sdk, and the session label the
 * displayed notice leaves in the registry.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A script's notice of a shown or closed ad goes through AdQualityManager and AdEventForwarder to
 * the ad listener the app set on Sdk.
 */
@RunWith(RobolectricTestRunner.class)
public class AdEventForwardingTest {

    private AdQualityManager managerWithForwarder(SessionRegistry registry) {
        Sdk sdk = Sdk.getInstance();
        InitTask task = new InitTask(sdk, "key", ISAdQualityLogLevel.NONE, "1.0",
                RuntimeEnvironment.getApplication(), false, null, false);
        // Only the package name and the registry are real; the test shows the notification path
        // works with the other arguments null.
        AdQualityManager manager = new AdQualityManager(null, null, "pkg", registry, null);
        manager.setAdListener(new AdEventForwarder(task));
        return manager;
    }

    @Test
    public void displayedAndClosedReachTheAppListenerAndOpenASession() {
        final List<String> calls = new ArrayList<>();
        Sdk.getInstance().setAdListener(new ISAdQualityAdListener() {
            @Override
            public void adDisplayed(String adUnitId, ISAdQualityAdType adType) {
                calls.add("displayed " + adUnitId + " " + adType);
            }

            @Override
            public void adClosed(String adUnitId, ISAdQualityAdType adType) {
                calls.add("closed " + adUnitId + " " + adType);
            }
        });
        SessionRegistry registry = new SessionRegistry();
        AdQualityManager manager = managerWithForwarder(registry);

        // The arguments are the ad unit id and a type code. Both 0 and 7 come out as UNKNOWN in
        // the asserted calls.
        manager.handleNotification(AdQualityManager.AD_DISPLAYED, Arrays.<Object>asList("unit-1", 0));
        manager.handleNotification(AdQualityManager.AD_CLOSED, Arrays.<Object>asList("unit-1", 7));

        assertEquals(Arrays.asList("displayed unit-1 UNKNOWN", "closed unit-1 UNKNOWN"), calls);
        // The registry gains a session for the unit, labeled with the unit id itself.
        assertEquals("unit-1", registry.getSessionLabel("unit-1"));
    }
}
