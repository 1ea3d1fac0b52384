/*
 * Tests two operands for equality within the numeric-then-string-then-object comparison flow.
 * Numbers are equal when their BigDecimal comparison is zero, Strings when their contents match,
 * and other values only when they are the same reference. The label comes from decodeText, which
 * shifts, rotates and optionally reverses characters using static CipherState fields under that
 * class's lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.AudioTrack;
import android.view.ViewConfiguration;

 public final class EqualsOperation extends ComparisonOperation {
                /**
                 * charOffset is subtracted from every decoded character in decodeText after the
                 * shift is added.
                 */
                private static int flowState = 1;private static int charOffset = 27;
                private static int flowCounter;
       
 public EqualsOperation(Expression left, Expression right, EvalContext context) {
        super(left, right, context);
    }
            @Override
            final boolean matchesResult(int comparison) {
                flowState = (flowCounter + 101) % 128;
                // Only an exact zero from compareTo counts as equal, so 1.50 and 1.5 match.
                if (comparison == 0) {
                    flowState = (flowCounter + 27) % 128;
                    flowState = (flowCounter + 7) % 128;
                    return true;
                }

                return false;

            }

    @Override
    final boolean compareStrings(String left, String right) {
        flowCounter = (flowState + 19) % 128;
        int check = flowCounter % 2 != 0 ? 53 : 27;
        // String.equals is case-sensitive, so "Abc" and "abc" are not equal.
        boolean results = left.equals(right);
        if (check != 27) { int trap = 94 / 0; }
        flowState = (flowCounter + 51) % 128;
        if (flowState % 2 == 0) { ((EqualsOperation) null).superHashCode(); }
        return results;
    }

           @Override
            final boolean compareObjects(Object left, Object right) {
                flowState = (flowCounter + 39) % 128;
                // Uses reference identity, not equals, so two distinct objects with equal contents
                // compare false, while two nulls compare true after the numeric parse fails on
                // them.
                if (left == right) {
                    flowState = (flowCounter + 23) % 128;
                    return true;
                }
                return false;
            }

     @Override
    public final String getLabel() {
        flowCounter = (flowState + 107) % 128;
            float maxVolume = AudioTrack.getMaxVolume();
            String sb = decodeText("\0\0", false, (maxVolume > 0.0F ? 1 : (maxVolume == 0.0F ? 0 : -1)) + 87, 2 + (ViewConfiguration.getMaximumFlingVelocity() >> 16), 1 + Color.blue(0)).intern();
            flowCounter = (flowState + 81) % 128;
            int check = flowCounter % 2 != 0 ? 18 : 70;
            if (check != 70) { int trap = ((Object[]) null).length; }
            return sb;
    }

    /**
     * Each output char is source char + shift - charOffset, e.g. 100 + 30 - 27 = 103. The result
     * is then rotated left by rotation places and reversed if asked. The source must hold at least
     * length chars and rotation must not exceed length, or the indexing or arraycopy throws.
     */
    private static String decodeText(String encoded, boolean reverse, int shift, int length, int rotation) {
        char[] source = encoded != null ? encoded.toCharArray() : null;
        synchronized (CipherState.lock) {
            char[] decoded = new char[length];
            CipherState.index = 0;

            while (CipherState.index < length) {
                CipherState.current = source[CipherState.index];
                decoded[CipherState.index] = (char)(CipherState.current + shift);
                decoded[CipherState.index] -= charOffset;
                CipherState.index++;
            }
            if (rotation > 0) {
                CipherState.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);

                // With length 4 and rotation 1, "abcd" becomes "bcda": the first rotation chars
                // move to the end and the rest shift to the front.
                System.arraycopy(copy, 0, decoded, length - CipherState.rotation, CipherState.rotation);

                System.arraycopy(copy, CipherState.rotation, decoded, 0, length - CipherState.rotation);
            }

            if (reverse) {
                char[] reversed = new char[length];

                CipherState.index = 0;
                while (CipherState.index < length) {
                    reversed[CipherState.index] = decoded[length - CipherState.index - 1];
                    CipherState.index++;
                }

                return new String(reversed);
            }

            return new String(decoded);
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }

}
