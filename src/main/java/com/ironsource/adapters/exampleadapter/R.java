package com.ironsource.adapters.exampleadapter;

public final class R {
    private R() {}

    public static final class xml {
        public static final int network_security_config = 2132082690;

        private xml() {}
    }
}
