package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Maps JSON values to script values.
 */
final class JsonMapper {

    private JsonMapper() {
    }

    static final class JsonStringDecoder {

        private JsonStringDecoder() {
        }

        static String decode(String value) {
            return value;
        }
    }
}
