/*
 * Evaluates an index lookup, resolving the index and then the target, and reading from whichever
 * container type the target holds. A lookup that cannot be done is logged through ErrorLogger with
 * a decoded message and yields a wrapper around null instead of an exception. Message text comes
 * from decodeString, which maps the source codes in reverse order through a static table under
 * IndexState's lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.view.Gravity;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 Index lookup on JSON objects and arrays, maps, lists and object arrays.
 JSON object keys are Strings and array indexes are Numbers.
 **/

public final class JsonIndexOperation extends IndexOperationBase {

    private static int flowCounter = 1;
    private static int flowState;
    /**
     * useBytes and useChars pick the source decodeString reads: the encoded bytes if useBytes is
     * set, else the text chars if useChars is set, else the int codes.
     */
    private static boolean useBytes = true;
    private static boolean useChars = true;
    private static int keyOffset = 53;
    private static char[] table = {};
 public JsonIndexOperation(Expression index, Expression target, EvalContext context) {
        super(index, target, context);
    }

 @Override public final ValueWrapper evaluate(Environment environment, CallContext context) {
        flowState = (flowCounter + 59) % 128;
        // The index is resolved outside the try block, so a failure while resolving it reaches the
        // caller instead of being logged.
        ValueWrapper index = getIndex().resolve(environment, context);
        try {

            Object object = getTarget().resolve(environment, context).getValue();

            if (object instanceof JSONObject) {
                // JSONObject.opt returns null for a missing key, and an index that is not a String
                // fails the cast and is caught below.
                return new ValueWrapper(((JSONObject) object).opt(
                        (String) index.getValue()));
            } else if (object instanceof JSONArray) {
                // JSONArray.opt returns null for an out-of-range position, while List.get below
                // throws, and the catch turns that into a logged error.
                return new ValueWrapper(((JSONArray) object).opt(
                        index.toNumber().intValue()));
            } else if (object instanceof Map) {
                return new ValueWrapper(((Map<?, ?>) object).get(index.getValue()));
            } else if (object instanceof List) {
                ValueWrapper obj = new ValueWrapper(((List<?>) object).get(
                        index.toNumber().intValue()));
                flowCounter = (flowState + 17) % 128;
                return obj;
            } else if (object.getClass().isArray()) {
                // Only reference arrays pass this cast; a primitive array such as int[] throws
                // ClassCastException, which the catch logs.
                return new ValueWrapper(((Object[]) object)[index.toNumber().intValue()]);
            }
            ErrorLogger.error(context.getTag(), decodeString(-16777089 - Color.rgb(0, 0, 0), null, null, "").intern() +
                    this + describe() + decodeString(Gravity.getAbsoluteGravity(0, 0) + 127, null, null, "").intern() + object, null);
        } catch (Exception e) {
            // Also reached for a null target, because none of the instanceof checks match and
            // getClass then throws.
            ErrorLogger.error(context.getTag(),
                    decodeString(127 - Color.argb(0, 0, 0, 0), null, null, "").intern() +
                    this + describe(), e);
        }
        return new ValueWrapper(null);
    }

    /**
     * Output position i takes the source code at position length - 1 - i, so the input is read
     * backward. The byte path adds index before the table lookup while the char and int paths
     * subtract it, and keyOffset is then subtracted from the looked-up value.
     */
    private static String decodeString(int index, int[] codes, String text, String encoded) {
        try {
            char[] ret;
            byte[] bytes = encoded != null ? encoded.getBytes("") : null;
            char[] textChars = text != null ? text.toCharArray() : null;
            synchronized (IndexState.lock) {
                char[] temp = table;
                int length = keyOffset;
                if (useBytes) {
                    IndexState.index = bytes.length;
                    ret = new char[IndexState.index];
                    IndexState.position = 0;
                    while (IndexState.position < IndexState.index) {
                        ret[IndexState.position] = (char) (temp[bytes[IndexState.index - (1 + IndexState.position)] + index] - length);
                        IndexState.position++;
                    }
                    return new String(ret);
                }
                if (useChars) {
                    IndexState.index = textChars.length;
                    ret = new char[IndexState.index];
                    IndexState.position = 0;
                    while (IndexState.position < IndexState.index) {
                        ret[IndexState.position] = (char) (temp[textChars[IndexState.index - (1 + IndexState.position)] - index] - length);
                        IndexState.position++;
                    }
                    return new String(ret);
                }

                IndexState.index = codes.length;
                ret = new char[IndexState.index];
                IndexState.position = 0;
                while (IndexState.position < IndexState.index) {
                    ret[IndexState.position] = (char) (temp[codes[IndexState.index - (1 + IndexState.position)] - index] - length);
                    IndexState.position++;
                }
                return new String(ret);

            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
