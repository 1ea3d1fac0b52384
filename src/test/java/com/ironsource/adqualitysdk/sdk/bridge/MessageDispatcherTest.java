package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertNull;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Loading modules. A module config itself cannot be built: AdConfig2's constructor stops at its
 * first hidden key (AdConfig2:29), so the data source here carries none.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageDispatcherTest {

    @Test
    public void loadRegistersTheBridgeAndRunsNoModuleWithoutConfigs() {
        ModuleRegistry registry = new ModuleRegistry();
        DataSource source = new DataSource(null, new HashMap<String, AdConfig2>(), registry,
                "app", "1", "user", "2", "host");
        Bridge bridge = new Bridge();
        MessageDispatcher dispatcher = new MessageDispatcher(RuntimeEnvironment.getApplication(), source,
                new SdkSettings(), new FunctionInvoker(), bridge);

        dispatcher.load();
        // Registered under a hidden name; with the literal blanked it decodes to "".
        assertSame(bridge, registry.get(""));
        assertNull(registry.getHandlers().get(""));

        dispatcher.start();
        dispatcher.dispatch("event", Collections.<Object>emptyList());
    }

    private static final class Bridge extends BridgeBase {
        Bridge() {
            super("test");
        }

        @Override
        Class resolveClass(String className) {
            return null;
        }

        @Override
        Map<String, Handler2> createHandlers() {
            return Collections.emptyMap();
        }
    }
}
