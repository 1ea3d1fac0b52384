/*
 * A script for-loop node whose parts are Expression and Statement objects, evaluated against an
 * Environment and a CallContext. execute returns a ValueWrapper: a return response from the body
 * is passed straight out, while a false condition or a break both end in a new empty wrapper.
 * toString rebuilds the loop's text by placing the four parts between separator texts that
 * decodeString reconstructs from the static table. equals and hashCode look at exactly the same
 * four parts.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Runs prefix once, then repeats body and suffix for as long as condition holds.
 */
public final class ForStatement extends Statement
{
    private static int buffer = 1;
    /**
     * Added to every length passed to decodeString and to any length read from the table.
     */
    private static int lengthOffset = 102;
    private static int flags;
    private static short[] values;
    /**
     * Added to firstChar to form the first character of each decoded string.
     */
    private static int charOffset = 780974201;
    /**
     * Added to every index into table or values before it is read.
     */
    private static int indexOffset = -1025605447;
    /**
     * decodeString reads this table whenever it is non-null and falls back to values otherwise.
     */
    private static byte[] table = { -97, 8, -82, 3, 9, -100, -27, -100, -9 };

    private Expression prefix, condition, suffix;
    private Statement body;

    /**
     * execute uses condition and body without a null check. Prefix and suffix may be null.
     */
    public ForStatement(final Expression prefix, final Expression condition, final Expression suffix, final Statement body)
    {
        this.prefix = prefix;
        this.condition = condition;
        this.suffix = suffix;
        this.body = body;
    }

    /**
     * The loop keeps no per-run state in its instance fields, only the parts it was built with, so
     * each execute call starts fresh.
     */
    @Override
    public final ValueWrapper execute(final Environment chainRequest, final CallContext adContext)
    {
        // The prefix result is discarded, and only its effects on the request and context count.
        executeIfPresent(this.prefix, chainRequest, adContext);
        int step = buffer + 115;
        flags = step % 128;
        int parity = step % 2;
        // There is no iteration cap. The loop ends only when the condition turns false or the body
        // returns a return or break response.
        while (true)
        {
            // The condition is resolved afresh before every pass, so anything the body and suffix
            // change in the environment is seen by the next test.
            if ((this.condition.resolve(chainRequest, adContext).toBoolean() ? 1 : 0) != 0)
            {
                // The body receives the same environment and context objects as the prefix and
                // condition.
                ValueWrapper response = this.body.execute(chainRequest, adContext);
                // A break response leaves the loop, but the caller receives a fresh empty
                // response instead of it.
                if ((!response.isBreak() ? 63 : 53) == 63)
                {
                    int checkStep = buffer + 5;
                    flags = checkStep % 128;
                    int checkParity = checkStep % 2;
                    // A return response is handed back as is. A continue one that is neither
                    // return nor break does not stop the loop.
                    if (response.isReturn())
                    {
                        int returnStep = buffer + 83;
                        flags = returnStep % 128;
                        if ((returnStep % 2 != 0 ? 82 : 96) != 96)
                        {
                            try
                            {
                                int unused = 21 / 0;
                                return response;
                            }
                            catch (Throwable e)
                            {
                                throw e;
                            }
                        }
                        return response;
                    }
                    // The suffix runs only after a body pass that did not end the loop, so it
                    // never follows the final pass.
                    executeIfPresent(this.suffix, chainRequest, adContext);
                    continue;
                }
            }
            // Reached both on a false condition and after a break. A loop whose condition is false
            // from the start still runs its prefix and returns an empty wrapper.
            return new ValueWrapper(null);
        }
    }

    /**
     * A missing link yields an empty response instead of throwing.
     */
    private static ValueWrapper executeIfPresent(final Expression link, final Environment chainRequest, final CallContext adContext)
    {
        int step = buffer + 23;
        int next = step % 128;
        flags = next;
        int parity = step % 2;
        // Otherwise the link's resolved value is returned, though execute ignores it either way.
        if ((link != null ? 78 : 85) != 78)
        {
            return new ValueWrapper(null);
        }
        next += 105;
        buffer = next % 128;
        int nextParity = next % 2;
        return link.resolve(chainRequest, adContext);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // Color.argb(0, 0, 0, 0) is 0, so index plus indexOffset points at table position 0.
        int index = Color.argb(0, 0, 0, 0) + 1025605447;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // A length of -103 plus lengthOffset 102 makes count -1 in decodeString, which then reads
        // the length from the table.
        builder.append(decodeString(index, -780974098 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                (ViewConfiguration.getScrollDefaultDelay() >> 16) - 103,
                (short) (ViewConfiguration.getKeyRepeatDelay() >> 16),
                (byte) (ViewConfiguration.getLongPressTimeout() >> 16)).intern());
        // The text order is separator, prefix, separator, condition, separator, suffix, separator,
        // body, with each separator decoded afresh on every call.
        Expression prefix = this.prefix;
        if ((prefix != null ? 28 : 75) == 28) {
            int step = buffer + 43;
            flags = step % 128;
            int parity = step % 2;
            builder.append(prefix);
            int nextStep = buffer + 57;
            flags = nextStep % 128;
            int nextParity = nextStep % 2;
        }
        // View.MeasureSpec.getSize(0) is 0, so this length is also -103 and the count again comes
        // from the table.
        builder.append(decodeString(1025605452 - (ViewConfiguration.getEdgeSlop() >> 16),
                (android.os.Process.getThreadPriority(0) + 20 >> 6) - 780974142, -103 - View.MeasureSpec.getSize(0),
                (short) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                (byte) (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern());
        // A null condition is appended as the text "null", since StringBuilder writes that for a
        // null object.
        builder.append(this.condition);
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        // currentThreadTimeMillis is never below 0, so the sign term is 1 and the index becomes
        // 1025605452.
        int suffixIndex = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 1025605451;
        int firstChar = -780974142 - KeyEvent.getDeadChar(0, 0);
        int length = -103 - KeyEvent.normalizeMetaState(0);
        float pointLength = PointF.length(0.0F, 0.0F);
        builder.append(decodeString(suffixIndex, firstChar, length, (short) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                (byte) (ViewConfiguration.getScrollBarSize() >> 8)).intern());
        // Null prefix and suffix are left out of the text, while condition and body are appended
        // even when null.
        Expression suffix = this.suffix;
        if (suffix != null) {
            builder.append(suffix);
        }
        // The last separator precedes the body, which is appended at the end and printed as "null"
        // when missing.
        return builder.append(decodeString((android.os.Process.myPid() >> 22) + 1025605454,
                (android.os.Process.getThreadPriority(0) + 20 >> 6) - 780974160, -104 - MotionEvent.axisFromString(""),
                (short) (TextUtils.indexOf("", '0') + 1), (byte) (ViewConfiguration.getScrollBarSize() >> 8)).intern())
                .append(this.body).toString();
    }

    @Override
    public final boolean equals(final Object obj) {
        // Identity short-circuits to true before any part is compared.
        if (this == obj) {
            int step = buffer + 107;
            int next = flags = step % 128;
            int parity = step % 2;
            int nextStep = next + 19;
            buffer = nextStep % 128;
            int nextParity = nextStep % 2;
            return true;
        }
        int zero = 0;
        // A null argument skips to the final false.
        if ((obj != null ? 0 : 1) == 0) {
            int step = flags + 53;
            buffer = step % 128;
            if ((step % 2 == 0 ? 84 : 44) != 84) {
                // The classes must match exactly, so equality never crosses to another class.
                if ((getClass() != obj.getClass() ? 0 : 1) == 0) {
                    return false;
                }
            } else {
                Class ownClass = getClass();
                Class otherClass = obj.getClass();
                try {
                    int unused = 61 / 0;
                } catch (Throwable e) {
                    throw e;
                }
                if (ownClass != otherClass) {
                    return false;
                }
            }
            // Each of the four fields is compared with null-aware equality, the same fields
            // hashCode combines.
            ForStatement loopFilter = (ForStatement) obj;
            Expression prefix = this.prefix;
            // Prefix and suffix use the same null-aware test written as one conditional: both null
            // match, one null does not.
            if (prefix != null ? !prefix.equals(loopFilter.prefix) : loopFilter.prefix != null) {
                return false;
            }
            Expression condition = this.condition;
            int marker = 57;
            if ((condition != null ? 57 : 95) != 95) {
                int conditionStep = buffer + 31;
                flags = conditionStep % 128;
                int conditionParity = conditionStep % 2;
                if (!condition.equals(loopFilter.condition)) {
                    return false;
                }
            } else if ((loopFilter.condition != null ? 4 : 73) == 4) {
                return false;
            }
            Expression suffix = this.suffix;
            if (suffix != null ? !suffix.equals(loopFilter.suffix) : (loopFilter.suffix != null ? 0 : 1) != 1) {
                return false;
            }
            Statement body = this.body;
            // With this body null, the loops are equal exactly when the other body is null too,
            // since the other three parts already matched.
            if ((body != null ? 75 : marker) != 75) {
                return loopFilter.body == null;
            }
            int bodyStep = flags + 19;
            buffer = bodyStep % 128;
            int bodyCheck = bodyStep % 2 != 0 ? 1 : zero;
            boolean equals = body.equals(loopFilter.body);
            if (bodyCheck != 1) {
                try {
                    int unused = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return equals;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each null part contributes 0 rather than throwing, matching the null handling in equals.
        Expression prefix = this.prefix;
        int bodyHash = 0;
        int hashCode;
        if ((prefix != null ? 86 : 2) != 2) {
            hashCode = prefix.hashCode();
            int step = flags + 105;
            buffer = step % 128;
            int parity = step % 2;
        } else {
            hashCode = 0;
        }
        // The result is ((p * 31 + c) * 31 + s) * 31 + b, with 0 for any null field, so a filter
        // with all fields null hashes to 0.
        int withPrefix = hashCode * 31;
        Expression condition = this.condition;
        int withCondition = (withPrefix + ((condition != null ? 3 : 7) != 3 ? 0 : condition.hashCode())) * 31;
        Expression suffix = this.suffix;
        int withSuffix = (withCondition + (suffix != null ? suffix.hashCode() : 0)) * 31;
        Statement body = this.body;
        if (body != null) {
            int step = buffer + 51;
            flags = step % 128;
            if (step % 2 != 0) {
                bodyHash = body.hashCode();
                try {
                    ((ForStatement) null).super$hashCode();
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                bodyHash = body.hashCode();
            }
        }
        // With a prefix hashing to 1 and the other three parts null, this gives 1 * 31 * 31 * 31 =
        // 29791. Larger values wrap on int overflow.
        return withSuffix + bodyHash;
    }

    // Rebuilds an obfuscated string by adding decoded byte deltas to each previous character.
    private static String decodeString(int index, int firstChar, int length, short shift, byte key)
    {
        String result;
        // DecodeState3 is shared static state, so it is read and written only while holding its
        // lock.
        synchronized (DecodeState3.lock)
        {
            StringBuilder builder = new StringBuilder();
            int offset = lengthOffset;
            int count = length + offset;
            int fallback = 0;
            int lengthFromTable;
            // A count of -1 signals that the length comes from the table entry at index plus
            // lengthOffset.
            if (count == -1) {
                lengthFromTable = 1;
            } else {
                lengthFromTable = 0;
            }
            if (lengthFromTable != 0) {
                byte[] bytes = table;
                if (bytes != null) {
                    // The sum is cast back to byte, so a table entry plus lengthOffset wraps into
                    // -128..127 before it becomes the count.
                    count = (byte) (bytes[indexOffset + index] + offset);
                } else {
                    count = (short) (values[indexOffset + index] + offset);
                }
            }
            // A count of zero or less yields an empty string.
            if (count > 0) {
                // decodeIndex starts at the last entry this string uses. With a table length it
                // starts one higher: for a count of 4 the walk reads positions 3, 2 and 1 past
                // index + indexOffset and never the length entry at 0. Without a table length it
                // reads 2, 1 and 0.
                DecodeState3.decodeIndex = index + count - 2 + indexOffset + (lengthFromTable != 0 ? 1 : fallback);
                DecodeState3.flag = key;
                // The first character is firstChar plus charOffset and uses no table entry, which
                // is why only count - 1 entries are read.
                DecodeState3.currChar = (char) (firstChar + charOffset);
                builder.append(DecodeState3.currChar);
                DecodeState3.prevChar = DecodeState3.currChar;
                DecodeState3.length = 1;
                // DecodeState3.length counts the characters emitted so far, starting at 1 for the
                // first one.
                while (DecodeState3.length < count) {
                    byte[] bytes = table;
                    if (bytes != null) {
                        // The table is walked backwards, one entry per character after the first.
                        byte delta = bytes[DecodeState3.decodeIndex--];
                        // Each character is the previous one plus the shifted entry XORed with
                        // key, so one altered entry changes every character after it.
                        DecodeState3.currChar = (char) (DecodeState3.prevChar + ((byte) (delta + shift) ^ DecodeState3.flag));
                    } else {
                        short delta = values[DecodeState3.decodeIndex--];
                        DecodeState3.currChar = (char) (DecodeState3.prevChar + ((short) (delta + shift) ^ DecodeState3.flag));
                    }
                    builder.append(DecodeState3.currChar);
                    DecodeState3.prevChar = DecodeState3.currChar;
                    DecodeState3.length++;
                }
            }
            result = builder.toString();
        }
        return result;
    }

    private int super$hashCode() {
        return super.hashCode();
    }
}
