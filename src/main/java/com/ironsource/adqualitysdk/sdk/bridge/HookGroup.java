package com.ironsource.adqualitysdk.sdk.bridge;

// The two descriptors ClassProbeRegistry keeps together under one hidden key; which networks they describe is not known.
final class HookGroup {
    static final class RootHook implements SdkInfo {
        @Override
        public final Class getSdkClass() {
            return null;
        }

        @Override
        public final String getSdkName() {
            return null;
        }

        @Override
        public final String getAdapterName() {
            return null;
        }

        @Override
        public final Tracker.NamePair getNamePair() {
            return null;
        }

        @Override
        public final BridgeBase getAdapter() {
            return null;
        }
    }

    static final class EmulatorHook implements SdkInfo {
        @Override
        public final Class getSdkClass() {
            return null;
        }

        @Override
        public final String getSdkName() {
            return null;
        }

        @Override
        public final String getAdapterName() {
            return null;
        }

        @Override
        public final Tracker.NamePair getNamePair() {
            return null;
        }

        @Override
        public final BridgeBase getAdapter() {
            return null;
        }
    }
}
