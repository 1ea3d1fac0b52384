/*
 * Maps and filters lists for scripts. Each method takes the input list at argument 0 and a script
 * callback at argument 1, calls the callback once per element, and collects the results into a new
 * list. If argument 2 is a CallContext, it replaces the current call as the callback's context and
 * environment source, and extra callback arguments start at index 3; otherwise they start at index
 * 2. Any exception is logged under the current call's tag, and the input list is returned
 * unchanged. Log messages come from decode, which works on shared CharScrambler fields under their
 * lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

public final class ListFunctions extends ArgumentHelper {

    /**
     * Mixed into each character by decode; only its low 16 bits survive the cast back to char.
     */
    private static long xorKey = 3797242415271087350L;

    public final Object mapList(CallContext call, List<Object> argList) {
        final List input = getArgument(argList, 0, List.class);

        List output = input;
        // Until the loop ends, output still refers to input, and the catch block resets it to
        // input, so a failure partway through discards any partial results.
        try {
            final ScriptFunction callback = getArgument(argList, 1, ScriptFunction.class);
            List<Object> cbArgs = new ArrayList<>();
            CallContext cbCall = call;
            if (argList.size() > 2) {
                if (isInstanceOf(argList, 2, CallContext.class)) {
                    cbCall = getArgument(argList, 2, CallContext.class);
                    if (argList.size() > 3) {
                        cbArgs = subList(argList, 3);
                    }
                } else {
                    cbArgs = subList(argList, 2);
                }
            }
            output = new ArrayList<>();

            for (int i = 0; i < input.size(); ++i) {
                // The element is placed in front of the extra arguments for each call and removed
                // afterwards, so the callback always sees (element, extras...). For example, with
                // extras [x] and input [a, b], the calls receive [a, x] and then [b, x].
                cbArgs.add(0, input.get(i));
                final Object mapped = callback.dispatch(cbCall.getEnvironment(), cbCall, cbArgs).getValue();
                output.add(mapped);
                cbArgs.remove(0);
            }
        } catch (Exception e) {
            ErrorLogger.logError(call.getTag(),
                    decode("", (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1361).intern(), e);
            output = input;
        }
        return output;
    }

    /**
     * Runs mapList only for the callbacks' effects and discards the mapped list.
     */
    public final Object runMapList(CallContext call, List<Object> argList) {
        mapList(call, argList);
        return null;
    }

    public final Object filterList(CallContext call, List<Object> argList) {
        final List input = getArgument(argList, 0, List.class);
        List output = input;
        try {
            final ScriptFunction callback = getArgument(argList, 1, ScriptFunction.class);
            List<Object> cbArgs = new ArrayList<>();
            CallContext cbCall = call;
            if (argList.size() > 2) {
                if (isInstanceOf(argList, 2, CallContext.class)) {
                    cbCall = getArgument(argList, 2, CallContext.class);
                    if (argList.size() > 3) {
                        cbArgs = subList(argList, 3);
                    }
                } else {
                    cbArgs = subList(argList, 2);
                }
            }
            output = new ArrayList<>();

            for (int i = 0; i < input.size(); ++i) {
                cbArgs.add(0, input.get(i));
                // The callback's value is converted with toBoolean, and the original element is
                // kept only when that value is true.
                boolean shouldKeep = callback.dispatch(cbCall.getEnvironment(), cbCall, cbArgs).toBoolean();
                if (shouldKeep) {
                    output.add(input.get(i));
                }
                cbArgs.remove(0);
            }
        } catch (Exception e) {
            ErrorLogger.logError(call.getTag(),
                    decode("", 8501 - (KeyEvent.getMaxKeyCode() >> 16)).intern(), e);
            output = input;
        }
        return output;
    }

    // Decodes an obfuscated string by XOR-ing each char with its index times the multiplier and the key.
    private static String decode(String s, int multiplier) {
        char[] chars = s != null ? s.toCharArray() : null;
        String result;
        // Holds CharScrambler.lock because the multiplier and loop index are shared static fields
        // that another call could overwrite mid-loop.
        synchronized (CharScrambler.lock) {
            CharScrambler.multiplier = multiplier;
            char[] out = new char[chars.length];
            CharScrambler.decodeIndex = 0;
            while (CharScrambler.decodeIndex < chars.length) {
                // Each output character is the input character XOR (index * multiplier) XOR
                // xorKey, computed as a long and cut to 16 bits; applying the same operation again
                // with the same multiplier restores the input.
                out[CharScrambler.decodeIndex] = (char) (int) (chars[CharScrambler.decodeIndex]
                        ^ CharScrambler.decodeIndex * CharScrambler.multiplier ^ xorKey);
                CharScrambler.decodeIndex++;
            }
            result = new String(out);
        }
        return result;
    }
}
