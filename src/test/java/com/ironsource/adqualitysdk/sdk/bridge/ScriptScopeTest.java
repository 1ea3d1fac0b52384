/*
 * Checks name lookup through a chain of Environment scopes, from a block up through an inner map
 * to the root globals, and that a name found in no scope makes lookup throw.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class ScriptScopeTest {

    @Test
    public void lookupWalksOutwardAndThrowsWhenUndefined() {
        Map<String, Object> globals = new HashMap<>();
        globals.put("x", 1);
        Environment root = new Environment(globals, null);
        Environment inner = new Environment(Collections.<String, Object>singletonMap("y", 2), root);
        Environment block = new Environment(inner);

        assertEquals(1, block.lookup("x"));
        assertEquals(2, block.lookup("y"));
        // getData on the block gives the outermost root, not its direct parent inner.
        assertSame(root, block.getData());
        try {
            block.lookup("z");
            fail();
        } catch (RuntimeException expected) {
        }
    }
}
