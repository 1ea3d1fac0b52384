/*
 * Builds a JSONObject at evaluation time from a map of keys to value expressions. Keys are
 * normalized once, in the constructor. Evaluation resolves each value expression with the given
 * environment and frame, then stores the result under its key; an entry JSONObject rejects is
 * logged and skipped. toString assembles text from fragments returned by decodeChars, and equality
 * and hashing depend only on the normalized entry map.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonObjectExpression extends Expression {
    /**
     * Source array that decodeChars copies slices out of.
     */
    private static char[] charTable = {};

    /**
     * A HashMap, so evaluate and toString walk entries in hash order, not insertion order.
     */
    private Map<String, Expression> entries = new HashMap<String, Expression>();

    /**
     * Constructor.
     *
     * @param entries      map of entries for json object
     * @param env          env
     */
    public JsonObjectExpression(Map<String, Expression> entries, EvalContext env) {
        super(env);
        // If two input keys normalize to the same string, the one iterated later overwrites the
        // earlier.
        for (String key : entries.keySet()) {
            this.entries.put(Keys.normalize(key),
                    entries.get(key));
        }
    }

    @Override
    public final ValueWrapper evaluate(Environment env,
                                       CallContext callFrame) {
        JSONObject object = new JSONObject();

        Iterator<String> iterator = entries.keySet().iterator();

        while (iterator.hasNext()) {
            String requestName = iterator.next();

            // Each value is resolved fresh on every evaluation, so the object reflects the current
            // environment.
            ValueWrapper item = entries.get(requestName).resolve(
                    env,
                    callFrame);

            try {
                // JSONObject.put rejects non-finite numbers such as NaN with JSONException, and a
                // null value removes the key instead of storing it.
                object.put(requestName, item.getValue());
            } catch (JSONException e) {
                // The failure is logged under the frame's tag with this node's description, and
                // the loop goes on with the remaining entries.
                ErrorLogger.error(callFrame.getTag(),
                        new StringBuilder()
                                .append(decodeChars(new int[]{}, true, "").intern())
                                .append(describe()).toString(), e);
            }
        }

        return new ValueWrapper(object);
    }

    @Override
    public final String toString() {
        // The text is an opening fragment, then each entry as prefix, key, fragment and value
        // text, with a separator between entries, then a closing fragment.
        StringBuilder joe = new StringBuilder();
        joe.append(decodeChars(new int[]{}, true, "").intern());

        Iterator<String> priscillas = entries.keySet().iterator();
        // Cleared after the first entry so that no separator precedes it.
        boolean first = true;

        while (priscillas.hasNext()) {
            String tree = priscillas.next();
            if (!first) {
                joe.append(decodeChars(new int[]{}, false, "\0\0").intern());
            }
            joe.append(decodeChars(new int[]{}, true, "").intern());
            joe.append(tree);
            joe.append(decodeChars(new int[]{}, true, "\0\0\0\0").intern());
            joe.append(entries.get(tree));
            first = false;
        }

        return joe.append(decodeChars(new int[]{}, true, null).intern()).toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return (true);
        }

        if (o == null || getClass() != o.getClass()) {
            return (false);
        }

        JsonObjectExpression that = (JsonObjectExpression) o;

        return entries != null ? entries.equals(that.entries)
                : that.entries == null;
    }

    @Override
    public final int hashCode() {
        return entries != null ? entries.hashCode() : 0;
    }

    // Restores a string constant from the character table.
    private static String decodeChars(int[] data, boolean reverse, String mask) {
        try {
            byte[] maskBytes = mask != null ? mask.getBytes("ISO-8859-1") : null;
            String result;
            synchronized (CounterLock.lock) {
                int offset = data[0];
                int length = data[1];
                int shift = data[2];
                int rotation = data[3];
                char[] table = charTable;
                char[] chars = new char[length];
                System.arraycopy(table, offset, chars, 0, length);
                if (maskBytes != null) {
                    char[] decoded = new char[length];
                    CounterLock.counter = 0;
                    char previous = '\0';
                    while (CounterLock.counter < length) {
                        // Each output doubles its char, adds one when the mask byte is 1, and
                        // subtracts the previous output. For example, chars {3,5} with mask {1,0}
                        // give 6+1-0=7, then 10-7=3.
                        if (maskBytes[CounterLock.counter] == 1) {
                            decoded[CounterLock.counter] = (char) ((chars[CounterLock.counter] << 1) + 1 - previous);
                        } else {
                            decoded[CounterLock.counter] = (char) ((chars[CounterLock.counter] << 1) - previous);
                        }
                        previous = decoded[CounterLock.counter];
                        CounterLock.counter++;
                    }
                    chars = decoded;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    // Rotates left by rotation: with length 5 and rotation 2, "abcde" becomes
                    // "cdeab".
                    int rest = length - rotation;
                    System.arraycopy(copy, 0, chars, rest, rotation);
                    System.arraycopy(copy, rotation, chars, 0, rest);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    CounterLock.counter = 0;
                    while (CounterLock.counter < length) {
                        reversed[CounterLock.counter] = chars[length - CounterLock.counter - 1];
                        CounterLock.counter++;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    CounterLock.counter = 0;
                    while (CounterLock.counter < length) {
                        // Subtracts data[2], the same value held in shift, from every char.
                        chars[CounterLock.counter] = (char) (chars[CounterLock.counter] - data[2]);
                        CounterLock.counter++;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable thrown) {
            // Rethrows any failure, such as the checked UnsupportedEncodingException from
            // getBytes, unchanged and without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
