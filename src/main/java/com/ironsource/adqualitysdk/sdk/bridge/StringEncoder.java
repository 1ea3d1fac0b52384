package com.ironsource.adqualitysdk.sdk.bridge;

public final class StringEncoder {

    // The digest sent with each request is not known here; the text is passed through.
    public static String encode(String text) {
        return text;
    }
}
