/*
 * Static string helpers that compare version-like strings part by part, extract regex matches from
 * one pattern or a JSON array of patterns, strip a suffix by length and add leading and trailing
 * text to a pattern. All matching goes through findMatches, which compiles the pattern and gathers
 * groups or whole matches. The separators, strip pattern and delimiters are not literals:
 * decodeString rebuilds them from the encodedChars table while holding DecodeState2's lock. Every
 * method also updates the two rolling counters, which are shared by all callers.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;

public final class RegexUtils {
    // Opaque counters updated on every call; their parity selects between equivalent branches.
    private static int rollingIndex;
    /**
     * Starts at 1 while rollingIndex starts at 0; both stay in 0..127 because every update stores
     * a non-negative sum modulo 128.
     */
    private static int rollingOffset = 1;
    /**
     * Source table that decodeString slices with System.arraycopy; each requested offset plus
     * length must stay within it or the copy throws.
     */
    private static char[] encodedChars = {};

    /**
     * Returns -1, 0 or 1. Both strings have characters matching a decoded pattern removed and are
     * split on a decoded separator. The first unequal pair of parts decides the result
     * numerically; otherwise the longer part list is greater.
     */
    public static int compareVersions(String first, String second) {
        int[] pattern = {};
        int fallback = 1;
        String[] firstParts = first.replaceAll(decodeString(pattern, true, "").intern(), "")
                .split(decodeString(new int[]{}, false, "").intern());
        String[] secondParts = second.replaceAll(decodeString(new int[]{}, true, "").intern(), "")
                .split(decodeString(new int[]{}, false, "").intern());
        int index = 0;
        // Skips leading parts that are equal as strings; for example, parts [1,2,3] and [1,10]
        // stop at index 1.
        while (index < firstParts.length && index < secondParts.length && firstParts[index].equals(secondParts[index])) {
            int counter = rollingOffset + 111;
            rollingIndex = counter % 128;
            if ((counter % 2 != 0 ? 1 : 0) != 1) {
                index++;
                continue;
            }
            index += 30;
        }
        if ((index < firstParts.length ? 0 : 1) == 0) {
            int counter = rollingIndex + 29;
            rollingOffset = counter % 128;
            if (counter % 2 == 0) {
                int length = secondParts.length;
                int outOfRange;
                try {
                    int nullLength = ((Object[]) null).length;
                    outOfRange = index < length ? 0 : fallback;
                } catch (Throwable e) {
                    throw e;
                }
                if (outOfRange == 0) {
                    return Integer.signum(Integer.valueOf(firstParts[index]).compareTo(Integer.valueOf(secondParts[index])));
                }
            } else if (index < secondParts.length) {
                // Parts are parsed with Integer.valueOf, so a non-numeric or overflowing part
                // throws NumberFormatException. For [1,2,3] against [1,10] this compares 2 with 10
                // and returns -1.
                return Integer.signum(Integer.valueOf(firstParts[index]).compareTo(Integer.valueOf(secondParts[index])));
            }
        }
        // Reached when one list is a prefix of the other or both are equal. [1,2] against [1,2,0]
        // gives -1, because a trailing zero part still counts.
        return Integer.signum(firstParts.length - secondParts.length);
    }

    /**
     * Returns every group of every match of regex in input, or the whole matches when the pattern
     * has no groups; regex is used as given, without ensureDelimiters.
     */
    public static List<String> findAllMatches(String input, String regex) {
        int counter = rollingIndex + 65;
        rollingOffset = counter % 128;
        int parity = counter % 2;
        List<String> matches = findMatches(input, regex, false);
        int next = rollingOffset + 49;
        rollingIndex = next % 128;
        if ((next % 2 != 0 ? 66 : 44) != 44) {
            try {
                int length = ((Object[]) null).length;
                return matches;
            } catch (Throwable e) {
                throw e;
            }
        }
        return matches;
    }

    /**
     * Runs each pattern in the array over the same input and concatenates the results in array
     * order, so duplicates across patterns are kept; an empty array yields an empty list.
     */
    public static List<String> findAllMatchesInArray(String input, JSONArray patterns) {
        List<String> matches = new ArrayList<>();
        int counter = rollingOffset + 111;
        rollingIndex = counter % 128;
        int parity = counter % 2;
        int index = 0;
        while ((index < patterns.length() ? 80 : 10) == 80) {
            int step = rollingIndex + 35;
            rollingOffset = step % 128;
            if ((step % 2 == 0 ? 1 : 0) != 0) {
                matches.addAll(findMatches(input, patterns.optString(index), false));
                index += 120;
                continue;
            }
            // optString turns a non-string entry into its string form before it is compiled as a
            // pattern.
            matches.addAll(findMatches(input, patterns.optString(index), false));
            index++;
        }
        return matches;
    }

    /**
     * Tries the patterns in array order and returns the first non-null result of findFirstMatch.
     * Returns null when the array is empty or no pattern matches; wrap is passed to every attempt.
     */
    public static String findFirstMatchInArray(String input, JSONArray patterns, boolean wrap) {
        int index = 0;
        while ((index < patterns.length() ? 53 : 92) != 92) {
            String match = findFirstMatch(input, patterns.optString(index), wrap);
            if ((match != null ? 1 : 0) != 0) {
                return match;
            }
            index++;
            int counter = rollingIndex + 89;
            rollingOffset = counter % 128;
            int parity = counter % 2;
        }
        int counter = rollingIndex + 47;
        rollingOffset = counter % 128;
        int parity = counter % 2;
        return null;
    }

    /**
     * Returns the first captured group of the first match, or the whole first match when the
     * pattern has no groups; returns null when nothing matches.
     */
    public static String findFirstMatch(String input, String regex, boolean wrap) {
        int current = rollingIndex;
        int counter = current + 103;
        rollingOffset = counter % 128;
        int parity = counter % 2;
        if ((wrap ? 96 : 40) == 96) {
            current += 81;
            rollingOffset = current % 128;
            int wrapParity = current % 2;
            // With wrap set, ensureDelimiters first adds the decoded leading and trailing text to
            // the pattern.
            regex = ensureDelimiters(regex);
        }
        List<String> matches = findMatches(input, regex, true);
        // A group that did not take part in the match comes back from Matcher.group as null, so
        // this can return null even when the list is not empty.
        if ((matches.size() > 0 ? 90 : 92) != 92) {
            int next = rollingOffset + 33;
            rollingIndex = next % 128;
            int nextParity = next % 2;
            return matches.get(0);
        }
        return null;
    }

    // Collects the groups of each match (or the whole match when there are no groups); stops after the first one when firstOnly is set.
    private static List<String> findMatches(String input, String regex, boolean firstOnly) {
        List<String> matches = new ArrayList<>();
        // An invalid pattern makes Pattern.compile throw PatternSyntaxException before any
        // matching starts.
        Matcher matcher = Pattern.compile(regex).matcher(input);
        while (matcher.find()) {
            int counter = rollingOffset + 33;
            rollingIndex = counter % 128;
            int parity = counter % 2;
            if ((matcher.groupCount() == 0 ? 49 : 5) != 49) {
                // Groups are added in order 1..groupCount for each match. For example, (a)(b) over
                // abab gives [a, b, a, b], or only [a] with firstOnly, because the return below
                // follows the first added group.
                for (int group = 1; group <= matcher.groupCount(); group++) {
                    int step = rollingOffset + 17;
                    rollingIndex = step % 128;
                    int stepParity = step % 2;
                    matches.add(matcher.group(group));
                    if ((firstOnly ? 82 : 98) != 98) {
                        int check = rollingIndex + 39;
                        rollingOffset = check % 128;
                        if ((check % 2 == 0 ? 70 : 95) != 95) {
                            try {
                                int length = ((Object[]) null).length;
                            } catch (Throwable e) {
                                throw e;
                            }
                        }
                        return matches;
                    }
                }
                continue;
            }
            int check = rollingIndex + 39;
            rollingOffset = check % 128;
            if ((check % 2 == 0 ? 8 : 25) != 8) {
                // A pattern without groups contributes the whole match text; with firstOnly the
                // loop ends after the first one.
                matches.add(matcher.group());
                if ((firstOnly ? 89 : 93) != 89) {
                    continue;
                }
            } else {
                matches.add(matcher.group());
                try {
                    ((RegexUtils) null).baseHashCode();
                } catch (Throwable e) {
                    throw e;
                }
                if (!firstOnly) {
                    continue;
                }
            }
            int last = rollingIndex + 19;
            rollingOffset = last % 128;
            int lastParity = last % 2;
            return matches;
        }
        return matches;
    }

    /**
     * Drops as many trailing characters as suffix has; the text of suffix is never compared with
     * the end of value.
     */
    public static String removeSuffix(String value, String suffix) {
        int counter = rollingOffset + 7;
        rollingIndex = counter % 128;
        String result;
        if ((counter % 2 != 0 ? 0 : 1) != 1) {
            result = value.substring(1, value.length() / suffix.length());
        } else {
            // For example, value report.json and suffix .json give report. A suffix longer than
            // value makes substring throw StringIndexOutOfBoundsException.
            result = value.substring(0, value.length() - suffix.length());
        }
        int next = rollingIndex + 39;
        rollingOffset = next % 128;
        if ((next % 2 == 0 ? 37 : 77) != 77) {
            try {
                ((RegexUtils) null).baseHashCode();
                return result;
            } catch (Throwable e) {
                throw e;
            }
        }
        return result;
    }

    /**
     * Returns null or empty input unchanged, since TextUtils.isEmpty covers both. Otherwise it
     * prepends a decoded prefix when value does not start with it and appends decoded text when
     * value does not end with the checked string.
     */
    private static String ensureDelimiters(String value) {
        int counter = rollingOffset + 11;
        rollingIndex = counter % 128;
        int parity = counter % 2;
        if (!TextUtils.isEmpty(value)) {
            int check = rollingOffset + 31;
            rollingIndex = check % 128;
            if ((check % 2 != 0 ? 70 : 61) != 61 ? !value.startsWith(decodeString(new int[]{}, false, "").intern())
                    : !value.startsWith(decodeString(new int[]{}, true, "").intern())) {
                StringBuilder prefixed = new StringBuilder();
                prefixed.append(decodeString(new int[]{}, true, "").intern());
                prefixed.append(value);
                value = prefixed.toString();
                int step = rollingIndex + 69;
                rollingOffset = step % 128;
                int stepParity = step % 2;
            }
            if (!value.endsWith(decodeString(new int[]{}, true, "").intern())) {
                StringBuilder suffixed = new StringBuilder();
                suffixed.append(value);
                suffixed.append(decodeString(new int[]{}, false, "").intern());
                value = suffixed.toString();
            }
        }
        return value;
    }

    // Rebuilds a string from a slice of the shared character table.
    private static String decodeString(int[] params, boolean reverse, String flags) {
        try {
            byte[] bits = (byte[]) (flags != null ? flags.getBytes("") : flags);
            String decoded;
            // The lock is held for the whole rebuild because the loop position lives in the shared
            // static DecodeState2.index. Without it, concurrent calls would overwrite each other's
            // position.
            synchronized (DecodeState2.lock) {
                // params holds offset, length, shift and rotation in that order; length characters
                // starting at offset are copied out of encodedChars.
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] source = encodedChars;
                char[] chars = new char[length];
                System.arraycopy(source, offset, chars, 0, length);
                // With flag bytes present, each output char is twice the table char, plus its flag
                // bit, minus the previous output char. Each output therefore depends on all
                // earlier outputs and must be produced in order from index 0.
                if (bits != null) {
                    char[] unpacked = new char[length];
                    DecodeState2.index = 0;
                    char previous = '\0';
                    while (DecodeState2.index < length) {
                        if (bits[DecodeState2.index] == 1) {
                            unpacked[DecodeState2.index] = (char) ((chars[DecodeState2.index] << 1) + 1 - previous);
                        } else {
                            unpacked[DecodeState2.index] = (char) ((chars[DecodeState2.index] << 1) - previous);
                        }
                        previous = unpacked[DecodeState2.index];
                        DecodeState2.index++;
                    }
                    chars = unpacked;
                }
                // Rotates left by rotation: with length 5 and rotation 2, the chars at 0..1 move
                // to 3..4 and those at 2..4 move to 0..2.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                // Reversal runs after the rotation; swapping these two steps would change the
                // result.
                if (reverse) {
                    char[] reversed = new char[length];
                    DecodeState2.index = 0;
                    while (DecodeState2.index < length) {
                        reversed[DecodeState2.index] = chars[length - DecodeState2.index - 1];
                        DecodeState2.index++;
                    }
                    chars = reversed;
                }
                // Each char is lowered by the shift, and the cast back to char wraps the result
                // modulo 65536.
                if (shift > 0) {
                    DecodeState2.index = 0;
                    while (DecodeState2.index < length) {
                        chars[DecodeState2.index] = (char) (chars[DecodeState2.index] - params[2]);
                        DecodeState2.index++;
                    }
                }
                decoded = new String(chars);
            }
            return decoded;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The unchecked cast to T lets a checked exception escape without a throws clause. The
     * RuntimeException return type lets callers write throw sneakyThrow(...) so the compiler sees
     * the path end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Returns Object's hashCode for this instance, bypassing any override.
     */
    private int baseHashCode() {
        return super.hashCode();
    }
}
