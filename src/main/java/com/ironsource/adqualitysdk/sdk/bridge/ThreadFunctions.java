package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.SystemClock;
import android.view.ViewConfiguration;

import java.util.List;

public final class ThreadFunctions extends ArgumentHelper {

    public final SafeRunnable createTask(final CallContext callContext, List<Object> args, final Environment environment) {
        SafeRunnable result = null;
        try {
            if (isInstanceOf(args, 0, SafeRunnable.class)) {
                return getArgument(args, 0, SafeRunnable.class);
            }
            final ScriptFunction tracker = getArgument(args, 0, ScriptFunction.class);
            final List<Object> list = args.size() > 2 ? subList(args, 2) : subList(args, 1);
            result = new SafeRunnable() {
                @Override
                public final void doWork() {
                    list.add(0, this);
                    tracker.dispatch(environment, callContext, list);
                    list.remove(0);
                }
            };
            return result;
        } catch (Exception e) {
            String tag = callContext.getTag();
            long threadTime = SystemClock.currentThreadTimeMillis();
            ErrorLogger.error(tag, decodePairs("", (byte) (79 - Long.compare(threadTime, -1L)), 30 - (ViewConfiguration.getTapTimeout() >> 16)).intern(), e);
            return result;
        }
    }

    public final Object runOnMain(CallContext callContext, List<Object> args, Environment environment) {
        ThreadHelper.runOnMain(createTask(callContext, args, environment));
        return null;
    }

    public final Object postToMain(CallContext callContext, List<Object> args, Environment environment) {
        ThreadHelper.postToMain(createTask(callContext, args, environment));
        return null;
    }

    public final Object postDelayedOnMain(CallContext callContext, List<Object> args, Environment environment) {
        ThreadHelper.postDelayedOnMain(createTask(callContext, args, environment), getLongArg(args));
        return null;
    }

    public final Object runOnWorker(CallContext callContext, List<Object> args, Environment environment) {
        ThreadHelper.runOnWorker(createTask(callContext, args, environment));
        return null;
    }

    public final Object postToWorker(CallContext callContext, List<Object> args, Environment environment) {
        ThreadHelper.postToWorker(createTask(callContext, args, environment));
        return null;
    }

    public final Object postDelayedToWorker(CallContext callContext, List<Object> args, Environment environment) {
        ThreadHelper.postDelayedToWorker(createTask(callContext, args, environment), getLongArg(args));
        return null;
    }

    private static long getLongArg(List<Object> args) {
        long j = 0;
        int intValue;
        if (args.size() > 1 && isInstanceOf(args, 1, Integer.class)) {
            intValue = getArgument(args, 1, Integer.class).intValue();
        } else {
            if (args.size() <= 2) {
                return j;
            }
            intValue = getArgument(args, 2, Integer.class).intValue();
        }
        j = intValue;
        return j;
    }

    private static char rounds = '\u0005';
    private static char[] table = {};

    // Decodes an obfuscated string by swapping character pairs through a square lookup table.
    private static String decodePairs(String block, byte rows, int rawLen) {
        char[] data = (char[]) (block != null ? block.toCharArray() : block);
        String result;
        synchronized (GridState.lock) {
            char[] keyTable = table;
            char base = rounds;
            char[] out = new char[rawLen];
            if (rawLen % 2 != 0) {
                rawLen--;
                out[rawLen] = (char) (data[rawLen] - rows);
            }
            if (rawLen > 1) {
                GridState.position = 0;
                while (GridState.position < rawLen) {
                    GridState.first = data[GridState.position];
                    GridState.second = data[GridState.position + 1];
                    if (GridState.first == GridState.second) {
                        out[GridState.position] = (char) (GridState.first - rows);
                        out[GridState.position + 1] = (char) (GridState.second - rows);
                    } else {
                        GridState.third = GridState.first / base;
                        GridState.index = GridState.first % base;
                        GridState.secondRow = GridState.second / base;
                        GridState.secondColumn = GridState.second % base;
                        if (GridState.index == GridState.secondColumn) {
                            GridState.third = (GridState.third + base - 1) % base;
                            GridState.secondRow = (GridState.secondRow + base - 1) % base;
                            int firstIndex = GridState.third * base + GridState.index;
                            int secondIndex = GridState.secondRow * base + GridState.secondColumn;
                            out[GridState.position] = keyTable[firstIndex];
                            out[GridState.position + 1] = keyTable[secondIndex];
                        } else if (GridState.third == GridState.secondRow) {
                            GridState.index = (GridState.index + base - 1) % base;
                            GridState.secondColumn = (GridState.secondColumn + base - 1) % base;
                            int firstIndex = GridState.third * base + GridState.index;
                            int secondIndex = GridState.secondRow * base + GridState.secondColumn;
                            out[GridState.position] = keyTable[firstIndex];
                            out[GridState.position + 1] = keyTable[secondIndex];
                        } else {
                            int firstIndex = GridState.third * base + GridState.secondColumn;
                            int secondIndex = GridState.secondRow * base + GridState.index;
                            out[GridState.position] = keyTable[firstIndex];
                            out[GridState.position + 1] = keyTable[secondIndex];
                        }
                    }
                    GridState.position += 2;
                }
            }
            result = new String(out);
        }
        return result;
    }
}
