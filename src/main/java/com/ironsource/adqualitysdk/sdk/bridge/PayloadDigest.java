/*
 * digest returns its argument unchanged, so null in gives null out.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class PayloadDigest {

    // The digest sent with each request is not known here; the text is passed through.
    public static String digest(String text) {
        return text;
    }
}
