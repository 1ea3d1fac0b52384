/*
 * Executes its statements in one new Environment built from the caller's, and stops at the first
 * return, break or continue response, which it hands back unchanged. Every method also steps two
 * static counters, and their parity decides which arm of each branch runs. toString builds the
 * block's text by placing fixed pieces from decodeString around each statement's own text. equals
 * and hashCode both work on the statement array element by element.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.util.Arrays;
import java.util.List;

/**
 * Runs its statements in list order and stops at the first response that is a return, break or
 * continue. If none stops it, the last statement's response is returned. With no statements it returns an
 * empty response.
 */
public final class BlockStatement extends Statement
{
    /**
     * Shared by all instances and threads; execute, toString, equals and hashCode all write to it.
     */
    private static int flags;
    /**
     * Starts odd and stays odd; see the parity rule in execute.
     */
    private static int buffer = 1;
    /**
     * These four key characters are private and written nowhere in this class, so decodeString
     * always uses the same values.
     */
    private static char key1 = '\ub7d7';
    private static char key3 = '\ua12f';
    private static char key0 = '\u62fc';
    private static char key2 = '\ued8d';
    /**
     * Assigned once in the constructor and never null after that; a null element throws when
     * execute or toString reaches it.
     */
    private Statement[] filters;

    /**
     * The list is copied into an array once, so later changes to the list do not reach the chain.
     * A null list throws.
     */
    public BlockStatement(final List<Statement> filters)
    {
        this.filters = new Statement[filters.size()];
        // toArray fills the presized array in place, so the array it returns is this.filters
        // itself.
        filters.toArray(this.filters);
    }

    @Override
    public final ValueWrapper execute(final Environment chainRequest, final CallContext adContext)
    {
        // Each statement overwrites this, so after a full pass it holds the last statement's
        // response.
        ValueWrapper response = new ValueWrapper(null);
        // Every filter receives this one Environment, built from the argument, rather than the
        // argument itself.
        final Environment copy = new Environment(chainRequest);
        final Statement[] filters = this.filters;
        int length = filters.length;
        for (int i = 0; i < length; i++)
        {
            // These static counters stay within 0 to 127 through the % 128 and are shared by every
            // instance.
            int next = buffer + 93;
            // buffer is always odd and flags always even, because each write to one is the other
            // plus an odd constant, then % 128, which keeps parity. So next is even and branch is
            // 15; for example, buffer 1 gives next 94 and flags 94.
            flags = next % 128;
            int branch = next % 2 != 0 ? 37 : 15;
            int requiredFlag = 1;
            if (branch != 37)
            {
                // Every statement runs against the block's single environment and the caller's
                // unchanged CallContext.
                response = filters[i].execute(copy, adContext);
                // A return response is handed back as the same wrapper, so the caller can still
                // test isReturn on it.
                if (response.isReturn())
                {
                    int step = flags + 3;
                    // Before every early exit, buffer moves to (flags + 3) % 128; for example,
                    // flags 94 gives buffer 97.
                    buffer = step % 128;
                    int parity = step % 2;
                    return response;
                }
            }
            else
            {
                response = filters[i].execute(copy, adContext);
                boolean optional = response.isReturn();
                int notOptional;
                try
                {
                    int unused = ((Object[]) null).length;
                    notOptional = !optional ? 1 : 0;
                }
                catch (Throwable e)
                {
                    throw e;
                }
                if (notOptional != 1)
                {
                    int step = flags + 3;
                    buffer = step % 128;
                    int parity = step % 2;
                    return response;
                }
            }
            // With an odd buffer, buffer + 23 is even, so the break check is made in the else arm
            // below.
            int step = buffer + 23;
            flags = step % 128;
            if (step % 2 != 0)
            {
                boolean required = response.isBreak();
                try
                {
                    ((BlockStatement) null).super$hashCode();
                }
                catch (Throwable e)
                {
                    throw e;
                }
                if (required)
                {
                    int nextStep = flags + 3;
                    buffer = nextStep % 128;
                    int parity = nextStep % 2;
                    return response;
                }
            }
            else
            {
                // requiredFlag is reset to 1 on each pass and drops to 0 only for a response that
                // is not a break, so a break returns here.
                if (!response.isBreak())
                {
                    requiredFlag = 0;
                }
                if (requiredFlag != 0)
                {
                    int nextStep = flags + 3;
                    buffer = nextStep % 128;
                    int parity = nextStep % 2;
                    return response;
                }
            }
            // A continue response also ends the block, so a statement can stop the rest without being
            // a return or break.
            if (response.isContinue())
            {
                int nextStep = flags + 3;
                buffer = nextStep % 128;
                int parity = nextStep % 2;
                return response;
            }
        }
        // Reached only when no statement returned, broke or continued: it holds the last response,
        // or the initial wrapper around null if the array is empty.
        return response;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // Any long-press timeout below 65536 ms shifts to 0, so the length passed here is 2.
        builder.append(decodeString("\u2d34\uc997", (ViewConfiguration.getLongPressTimeout() >> 16) + 2).intern());
        Statement[] filters = this.filters;
        int length = filters.length;
        int i = 0;
        // The loop test is i < length written as a 0 or 1; the loop body moves flags but never
        // buffer.
        while ((i < length ? 0 : 1) == 0) {
            int step = buffer + 97;
            flags = step % 128;
            int parity = step % 2;
            Statement filter = filters[i];
            // 4 - (getDoubleTapTimeout() >> 16) is 4 for any timeout below 65536 ms, so the whole
            // four-character input is kept.
            builder.append(decodeString("\u2290\uc781\u2290\uc781", 4 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern());
            // Each statement's own text sits between the two fixed pieces, and a null element
            // throws here.
            builder.append(filter.toString());
            // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216 as an int, so the length here
            // is 1.
            builder.append(decodeString("\uf2ba\ued4b", Color.rgb(0, 0, 0) + 16777217).intern());
            i++;
            int nextStep = buffer + 5;
            flags = nextStep % 128;
            int nextParity = nextStep % 2;
        }
        // A getMaxKeyCode() below 65536 shifts to 0, which gives length 1 for the closing piece.
        return builder.append(decodeString("\u4133\u7816", 1 - (KeyEvent.getMaxKeyCode() >> 16)).intern()).toString();
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            int step = buffer + 99;
            flags = step % 128;
            int parity = step % 2;
            if ((getClass() != o.getClass() ? 52 : 85) == 85) {
                BlockStatement other = (BlockStatement) o;
                Statement[] filters = this.filters;
                if ((filters != null ? 0 : 1) != 0) {
                    if ((other.filters == null ? 1 : 0) != 0) {
                        int nextStep = flags + 27;
                        buffer = nextStep % 128;
                        int nextParity = nextStep % 2;
                        return true;
                    }
                    return false;
                }
                // On this path buffer becomes (buffer + 166) % 128 by way of flags, so a buffer of
                // 1 becomes 39.
                int nextStep = flags + 67;
                buffer = nextStep % 128;
                int nextParity = nextStep % 2;
                // Filters are compared element by element, so two chains holding the same filters
                // in a different order are not equal.
                return Arrays.equals(filters, other.filters);
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Sets flags to (buffer + 19) % 128 first; for example, a buffer of 1 gives 20.
        int state = buffer;
        int step = state + 19;
        int next = step % 128;
        flags = next;
        int parity = step % 2;
        Statement[] filters = this.filters;
        if ((filters != null ? 24 : 85) != 24) {
            state += 43;
            flags = state % 128;
            if ((state % 2 != 0 ? 0 : 1) != 1) {
                try {
                    int unused = ((Object[]) null).length;
                    return 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return 0;
        }
        // next still holds that flags value, so buffer becomes (buffer + 108) % 128, and a buffer
        // of 1 becomes 109.
        next += 89;
        buffer = next % 128;
        int nextParity = next % 2;
        // Arrays.hashCode depends on the same elements in the same order, which keeps it
        // consistent with equals.
        return Arrays.hashCode(filters);
    }

    // Decrypts the character pairs of an obfuscated string and keeps the first length characters.
    private static String decodeString(String input, int length) {
        // A null input leaves chars null, which throws at chars.length inside the lock.
        char[] chars = (char[]) (input != null ? input.toCharArray() : input);
        String result;
        // The shared DecodeState.index is reset and advanced only under the lock, so concurrent
        // calls cannot interleave. Input must have an even number of characters, and length cannot
        // exceed it.
        synchronized (DecodeState.lock) {
            char[] output = new char[chars.length];
            DecodeState.index = 0;
            char[] pair = new char[2];
            while (DecodeState.index < chars.length) {
                pair[0] = chars[DecodeState.index];
                pair[1] = chars[DecodeState.index + 1];
                // sum starts at 58224 and drops by 40503 after each of the 16 rounds; + binds
                // tighter than ^, so each line XORs three sums, and the compound -= on a char
                // truncates the result to 16 bits.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    pair[1] -= pair[0] + sum ^ (pair[0] << 4) + key0 ^ (pair[0] >>> 5) + key1;
                    pair[0] -= pair[1] + sum ^ (pair[1] << 4) + key2 ^ (pair[1] >>> 5) + key3;
                    sum -= 40503;
                }
                output[DecodeState.index] = pair[0];
                output[DecodeState.index + 1] = pair[1];
                DecodeState.index += 2;
            }
            // Keeps the first length decoded characters, so length 1 on a two-character input
            // drops the second one.
            result = new String(output, 0, length);
        }
        return result;
    }

    /**
     * Returns the identity hash from Object, bypassing the statement-based hashCode above.
     */
    private int super$hashCode() {
        return super.hashCode();
    }
}
