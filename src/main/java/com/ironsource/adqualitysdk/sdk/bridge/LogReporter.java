/*
 * Forwards an error report from the bridge to ErrorReporter, deriving a grouping key from the
 * caller's tag and a hash of the message. logError reads its arguments positionally through
 * ArgumentHelper and chooses optional extra data and a post flag by the types found in slots 2 and
 * 3. xorString decodes the fragment placed in the key, under the SyncState lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.widget.ExpandableListView;

import java.util.List;

import org.json.JSONObject;

public final class LogReporter extends ArgumentHelper {

    /**
     * Slot 0 is the message and slot 1 the Throwable; the method always returns null, so the
     * report is its only effect.
     */
    public static Object logError(CallContext call, List<Object> args) {
        String rawMessage = getArgument(args, 0, String.class);
        // The key is the tag, a decoded fragment and the message hash in hex; for example, "a" has
        // hashCode 97, which contributes "61". A null message fails here on hashCode.
        String key = call.getTag() + xorString("", ExpandableListView.getPackedPositionType(0L) + 16223).intern() + Integer.toHexString(rawMessage.hashCode());

        Throwable error = getArgument(args, 1, Throwable.class);
        if (args.size() > 2) {
            stateCounter2 = (stateIndex + 73) % 128;
            JSONObject extra;
            boolean doPost;
            // Since isInstanceOf accepts null, a null slot 2 takes this branch and leaves extra
            // null.
            if (isInstanceOf(args, 2, JSONObject.class)) {
                stateCounter2 = (stateIndex + 87) % 128;
                extra = getArgument(args, 2, JSONObject.class);
                doPost = false;
                // The post flag in slot 3 is read only when slot 2 held the JSON data; otherwise
                // it stays false.
                if (args.size() > 3) {
                    stateIndex = (stateCounter2 + 83) % 128;
                    if (isInstanceOf(args, 3, Boolean.class)) {
                        doPost = getArgument(args, 3, Boolean.class);
                        stateIndex = (stateCounter2 + 105) % 128;
                    }
                }
            } else if (isInstanceOf(args, 2, Boolean.class)) {
                // A Boolean in slot 2 is taken as the post flag, with no extra data.
                stateCounter2 = (stateIndex + 93) % 128;
                doPost = getArgument(args, 2, Boolean.class);
                extra = null;
            } else {
                // Any other type in slot 2 is ignored rather than rejected.
                extra = null;
                doPost = false;
            }
            ErrorReporter.report(
                    call.getTag(),
                    rawMessage,
                    key,
                    error,
                    extra,
                    doPost);
            stateCounter2 = (stateIndex + 63) % 128;
        } else {
            // With only two arguments nothing extra is attached and posting is off.
            ErrorReporter.report(
                    call.getTag(),
                    rawMessage,
                    key,
                    error,
                    null,
                    false);
        }
        return null;
    }

    private static int stateCounter2 = 1;
    private static int stateIndex = 0;

    // Decodes an obfuscated string literal with a position-dependent XOR.
    private static String xorString(String str, int key) {
        char[] charArray;
        if (str != null) {
            charArray = str.toCharArray();
        } else {
            charArray = null;
        }
        synchronized (SyncState.lock) {
            SyncState.offset = key;
            char[] cArr = new char[charArray.length];
            SyncState.sequence = 0;
            while (SyncState.sequence < charArray.length) {
                // Each character is XORed with its position times key and with the low 16 bits of
                // index2, so the character at position 0 depends only on index2.
                cArr[SyncState.sequence] = (char) (int) ((charArray[SyncState.sequence] ^ (SyncState.sequence * SyncState.offset)) ^ index2);
                SyncState.sequence++;
            }
            return new String(cArr);
        }
    }

    /**
     * Constant mixed into every character by xorString.
     */
    private static long index2 = (-3565184577927856496L);
}
