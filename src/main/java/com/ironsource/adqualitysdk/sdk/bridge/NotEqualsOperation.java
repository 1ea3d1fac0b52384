/*
 * Implements not-equals through the ComparisonOperation hooks. matchesResult receives a compareTo
 * result, compareStrings two strings and compareObjects two references, and each path answers true
 * when the operands differ. The static counters stateIndex and stateOffset are advanced modulo 128
 * on every call, and their parity picks which branch runs. They are shared by all instances and
 * are not synchronized. getLabel builds its text through decode, which reads slices of rotorTable
 * under DecodeState.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class NotEqualsOperation extends ComparisonOperation {
    /**
     * Paired with stateOffset: each method adds a fixed step to one counter and stores the sum
     * modulo 128 in the other. For example, with stateOffset 1, matchesResult sets stateIndex to
     * 42.
     */
    private static int stateIndex;
    private static int stateOffset = 1;
    // Character table read by decode()
    private static char[] rotorTable = new char[] {
        'X', '£'
    };
    
    public NotEqualsOperation(final Expression left, final Expression right, final EvalContext context) {
        super(left, right, context);
    }

    @Override
    final boolean matchesResult(final int compareResult) {
        int offset = stateOffset;
        int next = offset + 41;
        stateIndex = next % 128;
        if (next % 2 != 0) {
            int marker;
            try {
                int length = ((Object[]) null).length;
                marker = compareResult != 0 ? 14 : 54;
            } catch (Throwable e) {
                throw e;
            }
            if (marker != 54) {
                return true;
            }
        } else if ((compareResult != 0 ? 4 : 9) != 9) {
            return true;
        }
        // Advances stateIndex once more before answering false. The parity computed next is not
        // read.
        offset += 89;
        stateIndex = offset % 128;
        int parity = offset % 2;
        return false;
    }

    @Override
    final boolean compareStrings(final String str1, final String str2) {
        // Differing strings give true at once. str1 must not be null because equals is called on
        // it, while a null str2 simply counts as different.
        if (!str1.equals(str2)) {
            int next = stateIndex + 123;
            stateOffset = next % 128;
            int parity = next % 2;
            return true;
        }
        // Equal strings return false. The counter step only decides which return statement is
        // reached.
        int next = stateOffset + 25;
        stateIndex = next % 128;
        if ((next % 2 != 0 ? 7 : 65) != 65) {
            try {
                ((NotEqualsOperation) null).baseHashCode();
                return false;
            } catch (Throwable e) {
                throw e;
            }
        }
        return false;
    }

    @Override
    final boolean compareObjects(final Object obj1, final Object obj2) {
        // The parity of stateOffset + 3 picks the branch.
        int next = stateOffset + 3;
        stateIndex = next % 128;
        if ((next % 2 != 0 ? 1 : 0) != 1) {
            // Compares references, not equals, so two equal but distinct objects count as
            // different and the method returns true.
            if (obj1 == obj2) {
                return false;
            }
        } else {
            int marker;
            try {
                ((NotEqualsOperation) null).baseHashCode();
                marker = obj1 != obj2 ? 2 : 58;
            } catch (Throwable e) {
                throw e;
            }
            if (marker == 58) {
                return false;
            }
        }
        // Reached only when the references differ. The counter update comes before answering true.
        int after = stateIndex + 59;
        stateOffset = after % 128;
        int afterParity = after % 2;
        return true;
    }

    @Override
    public final String getLabel() {
        // The counter steps around decode leave the returned text unchanged.
        int next = stateOffset + 5;
        stateIndex = next % 128;
        int parity = next % 2;
        String label = decode(new int[] {}, true, "").intern();
        int after = stateOffset + 39;
        stateIndex = after % 128;
        int afterParity = after % 2;
        return label;
    }

    /**
     * params holds the start index into rotorTable, the length, a value subtracted from every char
     * and a rotation count. There must be at least four entries, and start plus length must lie
     * inside rotorTable, or arraycopy throws. The steps run in a fixed order under
     * DecodeState.lock because DecodeState.index is a shared static cursor.
     */
    private static String decode(int[] params, boolean reverse, String bitData) {
        try {
            // Each byte of bitData, read as ISO-8859-1, gives one bit per output char, and a null
            // bitData skips that step. The byte array must be at least length long.
            byte[] bits = bitData != null ? bitData.getBytes("ISO-8859-1") : null;
            String result;
            synchronized (DecodeState.lock) {
                int start = params[0];
                int length = params[1];
                int subtrahend = params[2];
                int rotation = params[3];
                char[] table = rotorTable;
                char[] chars = new char[length];
                System.arraycopy(table, start, chars, 0, length);
                if (bits != null) {
                    char[] decoded = new char[length];
                    DecodeState.index = 0;
                    char previous = '\0';
                    while (DecodeState.index < length) {
                        if (bits[DecodeState.index] == 1) {
                            // Each char becomes twice the table char plus its bit, minus the char
                            // produced just before it. For example, table chars 3 then 5 with bits
                            // 1 then 0 give 6+1-0 = 7, then 10-7 = 3.
                            decoded[DecodeState.index] = (char) ((chars[DecodeState.index] << 1) + 1 - previous);
                        } else {
                            decoded[DecodeState.index] = (char) ((chars[DecodeState.index] << 1) - previous);
                        }
                        previous = decoded[DecodeState.index];
                        DecodeState.index++;
                    }
                    chars = decoded;
                }
                // Rotates left by the rotation count. For abcde with rotation 2, the last two
                // slots receive ab and the first three receive cde, giving cdeab.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int remaining = length - rotation;
                    System.arraycopy(copy, 0, chars, remaining, rotation);
                    System.arraycopy(copy, rotation, chars, 0, remaining);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    DecodeState.index = 0;
                    while (DecodeState.index < length) {
                        reversed[DecodeState.index] = chars[length - DecodeState.index - 1];
                        DecodeState.index++;
                    }
                    chars = reversed;
                }
                // Char subtraction wraps modulo 65536 when the result falls below zero.
                if (subtrahend > 0) {
                    DecodeState.index = 0;
                    while (DecodeState.index < length) {
                        chars[DecodeState.index] = (char) (chars[DecodeState.index] - params[2]);
                        DecodeState.index++;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable thrown) {
            // Any failure, including the checked exception getBytes may throw, leaves through
            // sneakyThrow unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so a checked exception passes unchanged. The
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }

    // Invoked on a null reference, which throws NullPointerException
    private int baseHashCode() {
        return super.hashCode();
    }
}
