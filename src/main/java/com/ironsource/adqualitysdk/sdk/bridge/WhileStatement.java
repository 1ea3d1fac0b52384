/*
 * Runs a script while loop. The resolver expression is evaluated before each pass and its value
 * tested with toBoolean; the fallback statement runs once per pass. A break result ends the loop,
 * and the method then returns an empty ValueWrapper. A return result is handed straight back to
 * the caller. equals and hashCode are built from resolver and fallback, and toString puts them
 * between two decoded text pieces. The static counters are shared by all instances and rewritten
 * modulo 128 on most calls, which keeps them in 0..127.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

public final class WhileStatement extends Statement {
    /**
     * Together with byteTable, this is the source decryptString reads from. indexBase, charBase
     * and shift are fixed inputs to the decode.
     */
    private static short[] shortTable;
    private static int stepCounter;
    private static int stepParity = 1;
    private static int indexBase = -940117193;
    private static int charBase = 1764811964;
    private static int shift = 52;
    private static byte[] byteTable = {};
    /**
     * Evaluated again before every pass, so the condition sees any changes the previous pass made
     * to the environment.
     */
    private Expression resolver;
    /**
     * Executed once per pass. Its ValueWrapper decides whether the loop breaks, returns or
     * continues.
     */
    private Statement fallback;

    public WhileStatement(Expression expr, Statement fallback) {
        this.resolver = expr;
        this.fallback = fallback;
    }

    @Override
    public final ValueWrapper execute(Environment environment, CallContext context) {
        // If the first evaluation is false, the fallback never runs and the method goes straight
        // to the empty result.
        while (resolver.resolve(environment, context).toBoolean()) {
            int step = stepCounter + 123;
            // Example: with stepCounter 0, step is 123, stepParity becomes 123, and the odd branch
            // runs.
            stepParity = step % 128;
            ValueWrapper result;
            if (step % 2 == 0) {
                result = fallback.execute(environment, context);
                boolean stop = result.isBreak();
                // dereferences null, so this branch always throws
                int trap = ((Object[]) null).length;
                if (stop) {
                    break;
                }
            } else {
                result = fallback.execute(environment, context);
                // A break stops only this loop. It is not passed on, and the caller gets the empty
                // value instead.
                if (result.isBreak()) {
                    break;
                }
            }
            // A return result leaves the loop and goes up unchanged, so outer code can see the
            // return.
            if (result.isReturn()) {
                return result;
            }
        }
        // The value of a loop that ends normally or by break is a wrapper around null.
        ValueWrapper empty = new ValueWrapper(null);
        int step = stepParity + 35;
        // Writes back into stepCounter, so every call changes which branch later calls take.
        stepCounter = step % 128;
        if (step % 2 != 0) {
            int trap = ((Object[]) null).length;
        }
        return empty;
    }

    @Override
    public final String toString() {
        // Joins a decoded piece, the resolver, a second decoded piece and the fallback. intern()
        // returns the canonical String instance for each decoded piece.
        String text = new StringBuilder()
                .append(decryptString(940117193 - (ViewConfiguration.getScrollBarSize() >> 8),
                -1764811845 - Drawable.resolveOpacity(0, 0), Color.alpha(0) - 53,
                (short) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 95),
                (byte) (52 - (android.os.Process.getThreadPriority(0) + 20 >> 6))).intern()).append(this.resolver)
                .append(decryptString((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 940117200,
                -1781589139 - Color.rgb(0, 0, 0), View.resolveSize(0, 0) - 53,
                (short) (-86 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)),
                (byte) (TextUtils.lastIndexOf("", '0', 0) + 24)).intern()).append(this.fallback).toString();
        int step = stepParity + 61;
        stepCounter = step % 128;
        return text;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // A null argument falls through to return false.
        if (other != null) {
            int step = stepCounter + 25;
            stepParity = step % 128;
            if (step % 2 == 0) {
                Class ownClass = this.getClass();
                Class otherClass = other.getClass();
                int trap = ((Object[]) null).length;
                if (ownClass != otherClass) {
                    return false;
                }
            } else if (this.getClass() != other.getClass()) {
                return false;
            }
            WhileStatement that = (WhileStatement) other;
            Expression ownResolver = this.resolver;
            // Null-safe comparison: two null resolvers count as equal, and a null on only one side
            // does not.
            if (ownResolver != null) {
                int next = stepParity + 125;
                stepCounter = next % 128;
                if (!ownResolver.equals(that.resolver)) {
                    return false;
                }
            } else if (that.resolver != null) {
                return false;
            }
            Statement ownFallback = this.fallback;
            Statement otherFallback = that.fallback;
            if (ownFallback != null) {
                // The fallbacks are compared using this side's equals, and that result is the
                // answer.
                boolean equal = ownFallback.equals(otherFallback);
                int next = stepParity + 83;
                stepCounter = next % 128;
                if (next % 2 != 0) {
                    int trap = ((Object[]) null).length;
                }
                return equal;
            }
            // When this side's fallback is null, the two are equal only if the other fallback is
            // null too.
            if (otherFallback != null) {
                int next = stepCounter + 61;
                stepParity = next % 128;
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Expression ownResolver = this.resolver;
        int fallbackHash = 0;
        int resolverHash;
        if (ownResolver != null) {
            int step = stepCounter + 81;
            stepParity = step % 128;
            resolverHash = ownResolver.hashCode();
            if (step % 2 == 0) {
                int trap = ((Object[]) null).length;
            }
        } else {
            resolverHash = 0;
        }
        // hash is 31 * resolverHash + fallbackHash, with null counting as 0. Example: resolverHash
        // 2 and fallbackHash 5 give 67. This stays consistent with equals.
        int hash = resolverHash * 31;
        Statement ownFallback = this.fallback;
        if (ownFallback != null) {
            int step = stepParity + 107;
            stepCounter = step % 128;
            fallbackHash = ownFallback.hashCode();
            int next = stepParity + 69;
            stepCounter = next % 128;
        }
        int result = hash + fallbackHash;
        int step = stepParity + 55;
        stepCounter = step % 128;
        if (step % 2 != 0) {
            int trap = ((Object[]) null).length;
        }
        return result;
    }

    // decodes an embedded string from the byte or short table
    private static String decryptString(int index, int offset, int keyCode, short encryptionKey, byte flag) {
        // The decode uses the shared static DecodeState3 fields as scratch space. Holding the lock
        // keeps two threads from interleaving their decodes.
        synchronized (DecodeState3.lock) {
            StringBuilder encryptedChars = new StringBuilder();
            int base = shift;
            // keyCode + shift is the output length, unless it equals -1. In that case the length
            // is read from the table at indexBase + index.
            int value = keyCode + base;
            boolean isUsingByteArray = value == -1;

            if (isUsingByteArray) {
                byte[] bytes = byteTable;
                if (bytes != null) {
                    value = (byte) (bytes[indexBase + index] + base);
                } else {
                    value = (short) (shortTable[indexBase + index] + base);
                }
            }

            // A length of zero or less returns an empty string.
            if (value > 0) {
                DecodeState3.decodeIndex = index + value - 2 + indexBase + (isUsingByteArray ? 1 : 0);
                DecodeState3.flag = flag;
                // The first character is offset + charBase and uses no table entry.
                DecodeState3.currChar = (char) (offset + charBase);
                encryptedChars.append(DecodeState3.currChar);
                DecodeState3.prevChar = DecodeState3.currChar;

                DecodeState3.length = 1;
                // Each further character is the previous character plus ((table entry +
                // encryptionKey) xor flag). The table is read backwards starting at decodeIndex.
                while (DecodeState3.length < value) {
                    byte[] bytes = byteTable;
                    if (bytes != null) {
                        byte byteValue = bytes[DecodeState3.decodeIndex--];
                        DecodeState3.currChar = (char) (DecodeState3.prevChar + ((byte) (byteValue + encryptionKey) ^ DecodeState3.flag));
                    } else {
                        short shortValue = shortTable[DecodeState3.decodeIndex--];
                        DecodeState3.currChar = (char) (DecodeState3.prevChar + ((short) (shortValue + encryptionKey) ^ DecodeState3.flag));
                    }

                    encryptedChars.append(DecodeState3.currChar);
                    DecodeState3.prevChar = DecodeState3.currChar;
                    DecodeState3.length++;
                }
            }

            return encryptedChars.toString();
        }
    }
}
