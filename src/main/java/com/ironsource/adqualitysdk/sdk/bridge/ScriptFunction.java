/*
 * Holds one script event handler. The constructor reads ordered parameter names and the script
 * source from eventJson, then tokenizes and parses the source into a Statement; if parsing fails,
 * the error is logged and the handler is left null. dispatch binds call arguments to those names
 * by position, builds a new Environment over them and the caller's data, and runs the handler.
 * flowCounter and flowState are static counters that every method steps modulo 128; all instances
 * share them.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Process;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ScriptFunction {

    private static int flowCounter = 1;
    private static int flowState;
    /**
     * Key that decode mixes into every char it produces.
     */
    private static long decodeKey = -1398284482787937913L;
    /**
     * Parameter names in order: the name at index i is bound to argument i on each call.
     */
    private final String[] _keys;
    private final String eventName;
    private final Statement handler;

    public ScriptFunction(
            String moduleTag,
            String eventName,
            JSONObject eventJson
    ) {
        this.eventName = StringCache.intern(eventName);
        // The parameter names come from an array in eventJson under a decoded key;
        // JsonStringReader turns each element into a string before it is copied into _keys.
        final List keysList = JsonUtils.mapArray(eventJson.optJSONArray((decode("", -TextUtils.indexOf("", '0')).intern())), new JsonStringReader());
        _keys = new String[keysList.size()];
        keysList.toArray(_keys);

        Statement handler = null;
        // Tokenizing and parsing share one try, so any Throwable, including the parser's
        // IllegalArgumentException, is logged with the event name and construction still succeeds.
        try {
            final List<Token> result = ScriptTokenizer.tokenize(moduleTag, eventName, eventJson.optString(decode("", 1 - View.resolveSizeAndState(0, 0, 0)).intern()));
            handler = new ScriptParser(moduleTag, eventName).createHandler(result);
        } catch (Throwable t) {
            ErrorLogger.log(moduleTag, decode("", 1 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern() + this.eventName, t);
        }
        // Assigned once after the try so that the field stays final whether parsing worked or not.
        this.handler = handler;
    }

    public final String getEventName() {
        int next = flowState + 125;
        int counter = flowCounter = next % 128;
        int parity = next % 2;
        String value = this.eventName;
        int after = counter + 67;
        flowState = after % 128;
        int afterParity = after % 2;
        return value;
    }

    public final ValueWrapper dispatch(Environment environment, CallContext ctx, List<Object> args) {
        // A new Environment is built on every call from the argument map and the caller's data
        // object, so the bindings of one call are not visible in another.
        Environment callEnvironment = new Environment(buildParams(ctx, args, Arrays.asList(this._keys)), environment.getData());
        // The char comparison only tests whether a handler was parsed.
        if ((this.handler != null ? 'Q' : '^') != '^') {
            int next = flowCounter + 113;
            flowState = next % 128;
            int parity = next % 2;
            ValueWrapper result = this.handler.execute(callEnvironment, ctx);
            int after = flowCounter + 107;
            flowState = after % 128;
            if ((after % 2 != 0 ? '-' : 'C') != 'C') {
                int length = ((Object[]) null).length;
                return result;
            }
            return result;
        }
        // With no parsed handler, an error naming the event is logged and null is returned, so
        // callers must expect null.
        ErrorLogger.log(ctx.getTag(), decode("", View.MeasureSpec.makeMeasureSpec(0, 0) + 1).intern() + this.eventName + decode("", 1 - (KeyEvent.getMaxKeyCode() >> 16)).intern(), null);
        return null;
    }

    /**
     * Argument count must equal parameter count, or both counts are logged and null is returned;
     * for keys [a, b], args [1, 2] give {a=1, b=2} while args [1] give null.
     */
    private Map<String, Object> buildParams(CallContext ctx, List<Object> args, List<String> keys) {
        Map<String, Object> result;
        int next = flowState + 119;
        flowCounter = next % 128;
        int parity = next % 2;
        int index = 0;
        if ((parity == 0 ? '+' : 'J') != 'J') {
            int size = args.size();
            int keyCount = keys.size();
            int length = ((Object[]) null).length;
            if (size != keyCount) {
                ErrorLogger.log(ctx.getTag(), this.eventName + decode("", 1 - (Process.myTid() >> 22)).intern() + keys.size() + decode("", 1 - View.resolveSizeAndState(0, 0, 0)).intern() + args.size(), null);
                return null;
            }
        } else if (!(args.size() == keys.size())) {
            ErrorLogger.log(ctx.getTag(), this.eventName + decode("", 1 - (Process.myTid() >> 22)).intern() + keys.size() + decode("", 1 - View.resolveSizeAndState(0, 0, 0)).intern() + args.size(), null);
            return null;
        }
        Map<String, Object> params = new HashMap<>();
        // The char comparison only tests index < args.size(); with duplicate parameter names the
        // later argument replaces the earlier one in the map.
        for ( ; (index < args.size() ? '4' : 'I') == '4'; index++) {
            int step = flowCounter + 107;
            flowState = step % 128;
            int stepParity = step % 2;
            params.put(keys.get(index), args.get(index));
        }
        int after = flowCounter + 111;
        flowState = after % 128;
        int afterParity = after % 2;
        result = params;
        return result;
    }

    // Decodes an obfuscated string literal using the class key.
    private static String decode(String encoded, int seed) {
        char[] encodedChars = encoded != null ? encoded.toCharArray() : null;
        String result;
        // The lock serializes the shared CharScrambler fields that shuffle and the loop below use.
        synchronized (CharScrambler.lock) {
            char[] chars = CharScrambler.shuffle(decodeKey, encodedChars, seed);
            CharScrambler.decodeIndex = 4;
            while (CharScrambler.decodeIndex < chars.length) {
                CharScrambler.decodeTemp = CharScrambler.decodeIndex - 4;
                // From index 4 onward, each char is XORed with one of the first four chars (index
                // modulo 4) and with (index - 4) times decodeKey cut down to a char.
                chars[CharScrambler.decodeIndex] = (char) (int) (chars[CharScrambler.decodeIndex] ^ chars[CharScrambler.decodeIndex % 4] ^ CharScrambler.decodeTemp * decodeKey);
                CharScrambler.decodeIndex++;
            }
            // The first four chars only serve as XOR inputs and are left out of the result.
            result = new String(chars, 4, chars.length - 4);
        }
        return result;
    }
}
