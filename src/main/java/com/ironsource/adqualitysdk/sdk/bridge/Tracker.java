/*
 * Holds a done flag that markDone sets to true and that nothing in this class resets, plus
 * NamePair, an immutable pair of two strings.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class Tracker {
    private boolean done;

    public final void markDone() {
        done = true;
    }

    public static final class NamePair {
        private final String first;
        private final String second;

        public NamePair(String first, String second) {
            this.first = first;
            this.second = second;
        }
    }
}
