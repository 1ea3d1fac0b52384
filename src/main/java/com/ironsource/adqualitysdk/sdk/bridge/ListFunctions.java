package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

public final class ListFunctions extends ArgumentHelper {

    private static long xorKey = 3797242415271087350L;

    public final Object mapList(CallContext call, List<Object> argList) {
        final List input = getArg(argList, 0, List.class);

        List output = input;
        try {
            final EventTracker callback = getArg(argList, 1, EventTracker.class);
            List<Object> cbArgs = new ArrayList<>();
            CallContext cbCall = call;
            if (argList.size() > 2) {
                if (isArgOfType(argList, 2, CallContext.class)) {
                    cbCall = getArg(argList, 2, CallContext.class);
                    if (argList.size() > 3) {
                        cbArgs = getArgList(argList, 3);
                    }
                } else {
                    cbArgs = getArgList(argList, 2);
                }
            }
            output = new ArrayList<>();

            for (int i = 0; i < input.size(); ++i) {
                cbArgs.add(0, input.get(i));
                final Object mapped = callback.invoke(cbCall.getEnvironment(), cbCall, cbArgs).getValue();
                output.add(mapped);
                cbArgs.remove(0);
            }
        } catch (Exception e) {
            ErrorLogger.logError(call.getLogContext(),
                    decode("", (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1361).intern(), e);
            output = input;
        }
        return output;
    }

    public final Object runMapList(CallContext call, List<Object> argList) {
        mapList(call, argList);
        return null;
    }

    public final Object filterList(CallContext call, List<Object> argList) {
        final List input = getArg(argList, 0, List.class);
        List output = input;
        try {
            final EventTracker callback = getArg(argList, 1, EventTracker.class);
            List<Object> cbArgs = new ArrayList<>();
            CallContext cbCall = call;
            if (argList.size() > 2) {
                if (isArgOfType(argList, 2, CallContext.class)) {
                    cbCall = getArg(argList, 2, CallContext.class);
                    if (argList.size() > 3) {
                        cbArgs = getArgList(argList, 3);
                    }
                } else {
                    cbArgs = getArgList(argList, 2);
                }
            }
            output = new ArrayList<>();

            for (int i = 0; i < input.size(); ++i) {
                cbArgs.add(0, input.get(i));
                boolean shouldKeep = callback.invoke(cbCall.getEnvironment(), cbCall, cbArgs).asBoolean();
                if (shouldKeep) {
                    output.add(input.get(i));
                }
                cbArgs.remove(0);
            }
        } catch (Exception e) {
            ErrorLogger.logError(call.getLogContext(),
                    decode("", 8501 - (KeyEvent.getMaxKeyCode() >> 16)).intern(), e);
            output = input;
        }
        return output;
    }

    // Decodes an obfuscated string by XOR-ing each char with its index times the multiplier and the key.
    private static String decode(String s, int multiplier) {
        char[] chars = s != null ? s.toCharArray() : null;
        String result;
        synchronized (XorDecoderState.lock) {
            XorDecoderState.multiplier = multiplier;
            char[] out = new char[chars.length];
            XorDecoderState.index = 0;
            while (XorDecoderState.index < chars.length) {
                out[XorDecoderState.index] = (char) (int) (chars[XorDecoderState.index]
                        ^ XorDecoderState.index * XorDecoderState.multiplier ^ xorKey);
                XorDecoderState.index++;
            }
            result = new String(out);
        }
        return result;
    }
}
