/*
 * Evaluates a condition expression and runs the matching branch statement. It passes the same
 * environment and call context down, so either branch sees the same state the condition saw.
 * Equality and hashing cover all three parts. toString rebuilds a source-like text from decoded
 * fragments placed around the condition and branches.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.AudioTrack;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Conditional node: runs one branch when the condition holds, else the optional other branch.
 */
public final class IfStatement extends Statement {

    /**
     * XOR key for decryptString, multiplied by each character's distance from the fifth character
     * of the shuffled buffer.
     */
    private static long key = -6964312071019236568L;
    private Expression condition;
    private Statement trueBranch;
    /**
     * execute uses condition and trueBranch without a null check, so only falseBranch may be null;
     * null means there is no else part.
     */
    private Statement falseBranch;

    public IfStatement(final Expression condition,
                             final Statement trueBranch,
                             final Statement falseBranch) {
        this.condition = condition;
        this.trueBranch = trueBranch;
        this.falseBranch = falseBranch;
    }

    @Override
    public final ValueWrapper execute(final Environment environment, final CallContext context) {
        // The condition is resolved, not executed, and the wrapper's toBoolean then reduces it to
        // a boolean.
        boolean condition_check = condition.resolve(environment, context).toBoolean();
        if (condition_check) {
            return trueBranch.execute(environment, context);
        } else if (falseBranch != null) {
            return falseBranch.execute(environment, context);
        }
        // A false condition with no else branch still produces a value: a new wrapper holding
        // Boolean.FALSE.
        return new ValueWrapper(Boolean.FALSE);
    }

    @Override
    public final String toString() {
        final StringBuilder result = new StringBuilder();
        result.append(decryptString("", android.os.Process.myPid() >> 22).intern());
        result.append(condition);
        float minVolume = AudioTrack.getMinVolume();
        result.append(decryptString("", minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1).intern());
        // A BlockStatement branch takes a different fragment after the condition than a single
        // statement does, so the two kinds of branch render differently.
        if (trueBranch instanceof BlockStatement) {
            result.append(decryptString("", View.resolveSize(0, 0)).intern());
        } else {
            result.append(decryptString("", ViewConfiguration.getEdgeSlop() >> 16).intern());
        }
        result.append(trueBranch);
        // The else part is emitted only when falseBranch exists. It uses the same block-or-not
        // choice as the true branch, for both the fragment before it and the fragment after the
        // else word.
        if (falseBranch != null) {
            if (falseBranch instanceof BlockStatement) {
                result.append(decryptString("", ViewConfiguration.getScrollDefaultDelay() >> 16).intern());
            } else {
                result.append(decryptString("", ViewConfiguration.getTouchSlop() >> 8).intern());
            }
            float falseMinVolume = AudioTrack.getMinVolume();
            result.append(decryptString("", falseMinVolume > 0.0F ? 1 : falseMinVolume == 0.0F ? 0 : -1).intern());
            if (falseBranch instanceof BlockStatement) {
                result.append(decryptString("", ViewConfiguration.getTapTimeout() >> 16).intern());
            } else {
                result.append(decryptString("", ViewConfiguration.getScrollBarSize() >> 8).intern());
            }
            result.append(falseBranch);
        }
        return result.toString();
    }

    @Override
    public final boolean equals(final Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        final IfStatement that = (IfStatement) object;

        // Each field is compared null-safely: two nulls count as equal, and a null against a
        // non-null counts as different.
        if (condition != null ? !condition.equals(that.condition) : that.condition != null) {
            return false;
        }
        if (trueBranch != null ? !trueBranch.equals(that.trueBranch) : that.trueBranch != null) {
            return false;
        }
        if (falseBranch != null) {
            return falseBranch.equals(that.falseBranch);
        }
        return that.falseBranch == null;
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier hash over the three fields, with 0 for null. A condition hash of 1, a
        // true-branch hash of 2 and no else give (1 * 31 + 2) * 31 + 0 = 1023.
        int result = condition != null ? condition.hashCode() : 0;
        result = 31 * result + (trueBranch != null ? trueBranch.hashCode() : 0);
        result = 31 * result + (falseBranch != null ? falseBranch.hashCode() : 0);
        return result;
    }

    // Decodes an obfuscated string; the first four chars of the shuffled buffer serve as the XOR seed.
    private static String decryptString(String encoded, int length) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String result;
        synchronized (CharScrambler.lock) {
            // Position 9 is masked with shuffled[1] and with 5 * key, cut to its low 16 bits by
            // the char cast. CharScrambler.decodeIndex is shared, hence the lock.
            char[] shuffled = CharScrambler.shuffle(key, chars, length);
            CharScrambler.decodeIndex = 4;
            while (CharScrambler.decodeIndex < shuffled.length) {
                CharScrambler.decodeTemp = CharScrambler.decodeIndex - 4;
                shuffled[CharScrambler.decodeIndex] = (char) (int) (shuffled[CharScrambler.decodeIndex] ^ shuffled[CharScrambler.decodeIndex % 4] ^ CharScrambler.decodeTemp * key);
                CharScrambler.decodeIndex++;
            }
            // The four seed characters are left out of the returned string.
            result = new String(shuffled, 4, shuffled.length - 4);
        }
        return result;
    }
}
