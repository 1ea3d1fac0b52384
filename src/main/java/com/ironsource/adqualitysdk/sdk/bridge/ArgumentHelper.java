/*
 * Gives bridge classes typed access to positional argument lists, plus a table-based pairwise
 * string decoder. getArgument returns an element cast to a requested class, and isInstanceOf tests
 * an element without throwing on a mismatch. subList uses both to pull a nested list out of an
 * argument slot, and both treat a null element as matching any type. decodePairs works on
 * character pairs under the SharedState lock, reading the static keyTable and keyChar.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

public class ArgumentHelper {

    /**
     * Returns the element at index cast to type. A null element is returned as null for any type,
     * and one whose runtime class is not assignable to type raises ClassCastException; an index
     * outside the list fails in List.get before any check.
     */
    public static <T> T getArgument(List<Object> args, int index, Class<T> type) {
        stateCounter = (stateIndex + 91) % 128;
        Object obj;
        if (stateCounter % 2 != 0) {
            obj = args.get(index);
            int i = 84 / 0;
            if (obj == null) {
                stateIndex = (stateCounter + 49) % 128;
                return (T) obj;
            }
        } else {
            obj = args.get(index);
            if (obj == null) {
                stateIndex = (stateCounter + 49) % 128;
                return (T) obj;
            }
        }
        // The exception message joins two decoded fragments with the actual and the expected class
        // names.
        if (!type.isAssignableFrom(obj.getClass())) {
            throw new ClassCastException(decodePairs("", (byte) (29 - TextUtils.lastIndexOf("", '0', 0)), 12 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern() + obj.getClass().getName() + decodePairs("", (byte) (Color.red(0) + 71), 4 - TextUtils.getOffsetAfter("", 0)).intern() + type.getName());
        }
        stateIndex = (stateCounter + 49) % 128;
        return (T) obj;
    }

    /**
     * Reports whether the element at index is null or has a runtime class assignable to type, so a
     * null slot counts as a match; unlike getArgument it never throws on a type mismatch.
     */
    protected static <T> boolean isInstanceOf(List<Object> args, int index, Class<T> type) {
        Object obj = args.get(index);
        if (obj != null) {
            stateIndex = (stateCounter + 19) % 128;
            boolean evenState = stateIndex % 2 == 0;
            boolean check = type.isAssignableFrom(obj.getClass());
            if (!evenState) {
                if (!check) {
                    return false;
                }
            } else {
                int length = ((Object[]) null).length;
                if (!check) {
                    return false;
                }
            }
        }
        stateIndex = (stateCounter + 47) % 128;
        return true;
    }

    /**
     * Returns the nested list stored at index, or a fresh empty ArrayList when index is at or past
     * the end or the element is not a List.
     */
    protected static List<Object> subList(List<Object> args, int index) {
        List<Object> newArgs = new ArrayList<>();
        if (args.size() > index) {
            stateIndex = (stateCounter + 83) % 128;
            // Because isInstanceOf accepts null, a null element reaches getArgument and the method
            // then returns null instead of the empty list.
            if (isInstanceOf(args, index, List.class)) {
                stateCounter = (stateIndex + 97) % 128;
                boolean local = stateCounter % 2 != 0;
                newArgs = getArgument(args, index, List.class);
                if (local) {
                    int i = 30 / 0;
                }
            }
        }
        return newArgs;
    }

    // Decodes an obfuscated string literal by reversing a pairwise table substitution.
    private static String decodePairs(String value, byte length, int siz) {
        char[] value2;
        if (value != null) {
            value2 = value.toCharArray();
        } else {
            value2 = null;
        }
        synchronized (SharedState.lock) {
            char[] cArr = keyTable;
            char index = keyChar;
            char[] cArr2 = new char[siz];
            // With an odd siz the last character has no partner, so it is only shifted down by
            // length and left out of the pair loop.
            if (siz % 2 != 0) {
                cArr2[siz - 1] = (char) (value2[siz - 1] - length);
                siz--;
            }
            if (siz > 1) {
                SharedState.offset = 0;
                while (SharedState.offset < siz) {
                    SharedState.key = value2[SharedState.offset];
                    SharedState.salt = value2[SharedState.offset + 1];
                    // Two equal characters are shifted down by length rather than looked up, since
                    // the grid rules below need two distinct cells.
                    if (SharedState.key == SharedState.salt) {
                        cArr2[SharedState.offset] = (char) (SharedState.key - length);
                        cArr2[SharedState.offset + 1] = (char) (SharedState.salt - length);
                    } else {
                        // Each character is split into a row (c / index) and a column (c % index)
                        // of a grid index cells wide, stored row by row in keyTable; for example,
                        // with index 3 the value 7 gives row 2, column 1.
                        SharedState.mask = SharedState.key / index;
                        SharedState.index = SharedState.key % index;
                        SharedState.cursor = SharedState.salt / index;
                        SharedState.pendingCount = SharedState.salt % index;
                        // Same column: both rows step back by one with wraparound, so with index 3
                        // the pair 7 and 4 (rows 2 and 1, column 1) becomes cells 1*3+1=4 and
                        // 0*3+1=1.
                        if (SharedState.index == SharedState.pendingCount) {
                            SharedState.mask = ((SharedState.mask + index) - 1) % index;
                            SharedState.cursor = ((SharedState.cursor + index) - 1) % index;
                            int first = (SharedState.mask * index) + SharedState.index;
                            int second = (SharedState.cursor * index) + SharedState.pendingCount;
                            cArr2[SharedState.offset] = cArr[first];
                            cArr2[SharedState.offset + 1] = cArr[second];
                        } else {
                            // Same row: both columns step back by one, with column 0 wrapping to
                            // index-1.
                            if (SharedState.mask == SharedState.cursor) {
                                SharedState.index = ((SharedState.index + index) - 1) % index;
                                SharedState.pendingCount = ((SharedState.pendingCount + index) - 1) % index;
                                int first = (SharedState.mask * index) + SharedState.index;
                                int second = (SharedState.cursor * index) + SharedState.pendingCount;
                                cArr2[SharedState.offset] = cArr[first];
                                cArr2[SharedState.offset + 1] = cArr[second];
                            } else {
                                // Different row and column: each character keeps its own row and
                                // takes the other's column, giving the opposite corners of their
                                // rectangle.
                                int first = (SharedState.mask * index) + SharedState.pendingCount;
                                int second = (SharedState.cursor * index) + SharedState.index;
                                cArr2[SharedState.offset] = cArr[first];
                                cArr2[SharedState.offset + 1] = cArr[second];
                            }
                        }
                    }
                    SharedState.offset += 2;
                }
            }
            // The result keeps the original siz length, because siz is decremented only after
            // cArr2 is allocated.
            return new String(cArr2);
        }
    }

    /**
     * Grid read by decodePairs, keyChar cells wide.
     */
    private static char[] keyTable = {};
    /**
     * Counters rewritten by the accessors as they run; the values those methods return are not
     * computed from them.
     */
    private static int stateCounter = 0;
    /**
     * Grid width for decodePairs, used as divisor and modulus when splitting characters into row
     * and column.
     */
    private static char keyChar = 3;
    private static int stateIndex = 1;

}
