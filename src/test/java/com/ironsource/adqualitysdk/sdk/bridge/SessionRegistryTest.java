/*
 * Adds one session, gives it a MessageDispatcher and also tries an id that was never added, then
 * checks state before and after the main looper runs; clear is checked the same way.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Ad sessions in SessionRegistry: a session is busy while a module runs for it; changes are
 * applied on the registry's main-thread handler.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionRegistryTest {

    @Test
    public void sessionIsBusyOnceItsModuleIsSetAndAllAreDroppedOnClear() {
        SessionRegistry registry = new SessionRegistry();
        registry.addSession("ad-1");
        MessageDispatcher module = new MessageDispatcher(RuntimeEnvironment.getApplication(), null, null, null, null);

        registry.setData("ad-1", module, false);
        // Unknown id: it must neither create a session nor give one a label.
        registry.setData("missing", module, false);
        // Still idle because setData only posts its change, which applies once the main looper is
        // idled.
        assertTrue(registry.isIdle());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(registry.isIdle());
        assertEquals("ad-1", registry.getSessionLabel("ad-1"));
        assertNull(registry.getSessionLabel("missing"));

        registry.clear();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(registry.getSessionLabel("ad-1"));
    }
}
