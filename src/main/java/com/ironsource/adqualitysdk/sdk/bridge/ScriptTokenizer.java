/*
 * Turns script source text into a list of Token objects, each tagged with a type and the
 * zero-based line it starts on. At class load the static block first sets the cipher keys, then
 * builds the regex patterns and the keyword list from text produced by decodeString and
 * decryptText, so initKeys must run before either decoder. tokenize walks the source one position
 * at a time. It handles quotes and operator characters directly and hands every other character to
 * findMatch, trying the patterns in a fixed order. Problems are reported through ErrorLogger, and
 * the scan moves on instead of stopping.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final public class ScriptTokenizer {
    /**
     * Counters advanced modulo 128 by most methods; their parity chooses between branches in
     * several places, including the lookahead check in tokenize.
     */
    private static int opCounterA = 1;
    private static int opCounterB;

     static {
        // The keys and cipher table must be in place before the first decryptText or decodeString
        // call below, since both decoders read them.
        initKeys();
        quotedPattern = Pattern.compile(decryptText("", KeyEvent.getDeadChar(0, 0) + 25).intern());
        doubleQuotePattern = Pattern.compile(decodeString(new int[]{}, true, "").intern());
        singleQuotePattern = Pattern.compile(decryptText("", android.os.Process.getGidForName("") + 17).intern());
        tagPattern = Pattern.compile(decodeString(new int[]{}, false, "").intern());
        wordPattern = Pattern.compile(decryptText("", 7 -  TextUtils.indexOf("", "", 0, 0)).intern());
        textPattern = Pattern.compile(decodeString(new int[]{}, false, "").intern());
        symbolPattern = Pattern.compile(decodeString(new int[]{}, false, "").intern());
        spacePattern = Pattern.compile(decodeString(new int[]{},  false, "\000\000\000\000\000").intern());
        // Seven decoded words; tokenize calls contains on this list to promote a QUOTED match to
        // KEYWORD.
        keywords = Arrays.asList(decryptText("", ExpandableListView.getPackedPositionChild(0L) + 3).intern(), decryptText("", 3 -  (byte) KeyEvent.getModifierMetaStateMask()).intern(), decodeString(new int[]{}, true, "").intern(), decodeString(new int[]{}, true, "").intern(), decryptText("", View.resolveSizeAndState(0, 0, 0) + 5).intern(), decodeString(new int[]{}, false, "").intern(), decryptText("", 5 -  Color.red(0)).intern());
         int i = opCounterA + 15; opCounterB = i % 128; int i2 = i % 2; if (!(i2 == 0)) {
            int length = ((Object[]) null).length;
        }
    }

    // Splits the source into tokens, recording the line each token was found on.
    public static List<Token> tokenize(String str, String str2, String str3) {
        // str3 is the text scanned; str and str2 only appear in ErrorLogger messages. Each pass
        // ends in one of two ways: a continue after moving i past a multi-character token, or the
        // i++ at the bottom, which consumes exactly one character.
        List<Token> arrayList = new ArrayList<>();
        int i = 0;
        // Lines count from 0 and rise only on '\n', so a "\r\n" pair counts once and a lone '\r'
        // is skipped as whitespace.
        int line = 0;
        while (i < str3.length()) {
            int i2 = opCounterA + 101;
            opCounterB = i2 % 128;
            // c is a one-character lookahead; when the bounds check fails it is 0, which matches
            // none of the operator tests below.
            char c;
            if (i2 % 2 != 0 ? i + 0 < str3.length() : i + 1 < str3.length()) {
                c = str3.charAt(i + 1);
            } else {
                c = 0;
            }
            char charAt = str3.charAt(i);
            switch (charAt) {
                case '\n':
                    line++;
                    break;
                case '"': {
                    // The match is searched in the remaining text. The advance below counts the
                    // content plus its two quote characters, so a quoted ab found at i=4 moves i
                    // to 4 + 2 + 2 = 8.
                    String findMatch3 = findMatch(doubleQuotePattern, str3.substring(i));
                    if (findMatch3 == null) {
                        // An unmatched quote is logged with its position, and the break lets the
                        // bottom i++ skip only the quote character, so scanning resumes just after
                        // it.
                        ErrorLogger.log(decryptText("", Drawable.resolveOpacity(0, 0) + 6).intern() + str, decryptText("", View.getDefaultSize(0, 0) + 33).intern() + i + decryptText("", -16777212 - Color.rgb(0, 0, 0)).intern() + str2, null);
                        break;
                    }
                    String unquote = unquote(findMatch3);
                    arrayList.add(new Token(Token.TokenType.STRING, unquote, line));
                    i += unquote.length() + 2;
                    continue;
                }
                case '\'': {
                    String match = findMatch(singleQuotePattern, str3.substring(i));
                    if (match == null) {
                        ErrorLogger.log(decryptText("", Drawable.resolveOpacity(0, 0) + 6).intern() + str, decryptText("", View.getDefaultSize(0, 0) + 33).intern() + i + decryptText("", -16777212 - Color.rgb(0, 0, 0)).intern() + str2, null);
                        break;
                    }
                    String findMatch2 = unquote(match);
                    // Exactly one character in single quotes becomes a CHAR token holding its
                    // decimal code, so 'A' yields "65"; any other length, including empty, stays a
                    // STRING.
                    if (findMatch2.length() == 1) {
                        char charAt2 = findMatch2.charAt(0);
                        arrayList.add(new Token(Token.TokenType.CHAR, String.valueOf((int) charAt2), line));
                    } else {
                        arrayList.add(new Token(Token.TokenType.STRING, findMatch2, line));
                    }
                    i += findMatch2.length() + 2;
                    continue;
                }
                case '!':
                case '<':
                case '=':
                case '>':
                    // A following '=' makes a two-character SYMBOL from this character plus a
                    // decoded suffix and skips both. Otherwise control falls through the '+' and
                    // '-' tests, which fail for these characters, to the single-character SYMBOL.
                    if (c == '=') {
                        arrayList.add(new Token(Token.TokenType.SYMBOL, charAt + decodeString(new int[]{}, true, "").intern(), line));
                        i += 2;
                        int i7 = opCounterB + 3;
                        opCounterA = i7 % 128;
                        int i8 = i7 % 2;
                        continue;
                    }
                case '+':
                    // The charAt test is needed because '!', '<', '=' and '>' also reach this
                    // point by fall-through.
                    if (charAt == '+' && c == '+') {
                        arrayList.add(new Token(Token.TokenType.SYMBOL, decodeString(new int[]{}, true, "").intern(), line));
                        i += 2;
                        continue;
                    }
                    // fall through
                case '-':
                    if (charAt == '-' && c == '-') {
                        arrayList.add(new Token(Token.TokenType.SYMBOL, decodeString(new int[]{}, false, "").intern(), line));
                        i += 2;
                        continue;
                    }
                    // fall through: emitted as a single-character symbol
                case '%':
                case '(':
                case ')':
                case '*':
                case ',':
                case '.':
                case '/':
                case ':':
                case ';':
                case '[':
                case ']':
                case '{':
                case '}':
                    // The break leaves the one-character advance to the i++ at the bottom.
                    arrayList.add(new Token(Token.TokenType.SYMBOL, String.valueOf(charAt), line));
                    break;
                default: {
                    // Whitespace other than '\n' is skipped one character at a time.
                    if (Character.isWhitespace(str3.charAt(i))) {
                        int i17 = opCounterB + 17;
                        opCounterA = i17 % 128;
                        int i18 = i17 % 2;
                        break;
                    }
                    // Patterns are tried in a fixed order, and the first non-empty match wins. The
                    // type is set just before each attempt: textPattern gives UNKNOWN,
                    // quotedPattern QUOTED, WORD or KEYWORD, tagPattern TEXT, wordPattern CHAR,
                    // and spacePattern or symbolPattern SYMBOL. Reordering the attempts changes
                    // the type a text receives.
                    Token.TokenType tokenType = Token.TokenType.UNKNOWN;
                    String findMatch = findMatch(textPattern, str3.substring(i));
                    // TextUtils.isEmpty treats both a null result and an empty match as a miss,
                    // which also keeps a zero-length match from being emitted without any advance.
                    if (TextUtils.isEmpty(findMatch)) {
                        int i9 = opCounterB + 111;
                        opCounterA = i9 % 128;
                        boolean matched;
                        if (i9 % 2 == 0) {
                            tokenType = Token.TokenType.QUOTED;
                            findMatch = findMatch(quotedPattern, str3.substring(i));
                            matched = !TextUtils.isEmpty(findMatch);
                            ((ScriptTokenizer) null).baseHashCode();
                        } else {
                            tokenType = Token.TokenType.QUOTED;
                            findMatch = findMatch(quotedPattern, str3.substring(i));
                            matched = !TextUtils.isEmpty(findMatch);
                        }
                        if (matched) {
                            // A QUOTED match equal to either decoded constant becomes WORD.
                            // Otherwise it becomes KEYWORD only when the keyword list holds it,
                            // and stays QUOTED if not.
                            if (findMatch.equals(decodeString(new int[]{}, true, "").intern())) {
                                tokenType = Token.TokenType.WORD;
                            } else {
                                int i11 = opCounterA + 77;
                                opCounterB = i11 % 128;
                                if (i11 % 2 != 0
                                        ? !findMatch.equals(decodeString(new int[]{}, true, "").intern())
                                        : !findMatch.equals(decodeString(new int[]{}, true, "").intern())) {
                                    if (keywords.contains(findMatch)) {
                                        tokenType = Token.TokenType.KEYWORD;
                                    }
                                } else {
                                    tokenType = Token.TokenType.WORD;
                                }
                            }
                        }
                    }
                    if (TextUtils.isEmpty(findMatch)) {
                        tokenType = Token.TokenType.TEXT;
                        findMatch = findMatch(tagPattern, str3.substring(i));
                    }
                    if (TextUtils.isEmpty(findMatch)) {
                        tokenType = Token.TokenType.CHAR;
                        findMatch = findMatch(wordPattern, str3.substring(i));
                    }
                    if (TextUtils.isEmpty(findMatch)) {
                        int i13 = opCounterB + 33;
                        opCounterA = i13 % 128;
                        int i14 = i13 % 2;
                        tokenType = Token.TokenType.SYMBOL;
                        findMatch = findMatch(spacePattern, str3.substring(i));
                    }
                    if (TextUtils.isEmpty(findMatch)) {
                        tokenType = Token.TokenType.SYMBOL;
                        findMatch = findMatch(symbolPattern, str3.substring(i));
                        int i15 = opCounterA + 47;
                        opCounterB = i15 % 128;
                        int i16 = i15 % 2;
                    }
                    // findMatch searches instead of anchoring, so this advance by the match length
                    // equals the consumed text only when the match starts at position i.
                    if (!TextUtils.isEmpty(findMatch)) {
                        arrayList.add(new Token(tokenType, findMatch, line));
                        i += findMatch.length();
                        continue;
                    }
                    // No pattern matched, so the offending character and its index are logged, and
                    // the bottom i++ skips just that character.
                    ErrorLogger.log(decryptText("", View.MeasureSpec.makeMeasureSpec(0, 0) + 6).intern() + str, decryptText("", (View.resolveSizeAndState(0, 0, 0) + 18)).intern() + str3.charAt(i) + decodeString(new int[]{}, true, "").intern() + i + decryptText("", (ViewConfiguration.getTapTimeout() >> 16) + 4).intern() + str2, null);
                    break;
                }
            }
            i++;
        }
        // Tokens come back in source order; an empty source gives an empty list.
        return arrayList;
    }

    // Strips the first and last character (the enclosing quotes).
    private static String unquote(String str) {
        int i = opCounterB + 43;
        opCounterA = i % 128;
        int i2 = i % 2;
        // Requires at least two characters. A quoted ab of length 4 gives ab, while a
        // one-character input makes substring(1, 0) throw StringIndexOutOfBoundsException.
        String substring = str.substring(1, str.length() - 1);
        int i3 = opCounterA + 33;
        opCounterB = i3 % 128;
        int i4 = i3 % 2;
        return substring;
    }

    /**
     * Returns the first match found anywhere in str, not only at its start unless the pattern
     * anchors itself, or null when there is none; an empty match comes back as an empty string.
     */
    private static String findMatch(Pattern pattern, String str) {
        int i = opCounterB + 5;
        opCounterA = i % 128;
        int i2 = i % 2;
        Matcher matcher = pattern.matcher(str);
        if (matcher.find()) {
            int i3 = opCounterB + 29;
            opCounterA = i3 % 128;
            String substring;
            if (i3 % 2 == 0) {
                substring = str.substring(matcher.start(), matcher.end());
                int length = ((Object[]) null).length;
            } else {
                substring = str.substring(matcher.start(), matcher.end());
            }
            int i5 = opCounterB + 61;
            opCounterA = i5 % 128;
            if (i5 % 2 == 0) {
                ((ScriptTokenizer) null).baseHashCode();
            }
            return substring;
        }
        return null;
    }

    // Rebuilds a string from a slice of the cipher table: optional bit unpacking,
    // rotation, reversal and a constant offset.
    private static String decodeString(int[] iArr, boolean z, String str) {
        try {
            byte[] bytes = str != null ? str.getBytes("") : null;
            String result;
            // DecodeState.index is shared static state, so the whole decode holds DecodeState.lock
            // to keep concurrent decodes from moving one shared index.
            synchronized (DecodeState.lock) {
                // The key array holds, in order: the start in cipherTable, the length, an amount
                // subtracted from every character, and a rotation count. The slice must fit inside
                // cipherTable or arraycopy throws.
                int i = iArr[0];
                int i2 = iArr[1];
                int i3 = iArr[2];
                int i4 = iArr[3];
                char[] cArr = cipherTable;
                char[] cArr2 = new char[i2];
                System.arraycopy(cArr, i, cArr2, 0, i2);
                // Each output character is the source character doubled, plus one where the
                // matching byte is 1, minus the previous output character. With source 5, byte 1
                // and previous 3 the result is 10 + 1 - 3 = 8. bytes must be at least as long as
                // the slice.
                if (bytes != null) {
                    char[] cArr3 = new char[i2];
                    DecodeState.index = 0;
                    char i6 = 0;
                    while (DecodeState.index < i2) {
                        if (bytes[DecodeState.index] == 1) {
                            cArr3[DecodeState.index] = (char) (((cArr2[DecodeState.index] << 1) + 1) - i6);
                        } else {
                            cArr3[DecodeState.index] = (char) ((cArr2[DecodeState.index] << 1) - i6);
                        }
                        i6 = cArr3[DecodeState.index];
                        DecodeState.index++;
                    }
                    cArr2 = cArr3;
                }
                // Rotates left by i4: with length 5 and i4 of 2, abcde becomes cdeab.
                if (i4 > 0) {
                    char[] cArr4 = new char[i2];
                    System.arraycopy(cArr2, 0, cArr4, 0, i2);
                    System.arraycopy(cArr4, 0, cArr2, i2 - i4, i4);
                    System.arraycopy(cArr4, i4, cArr2, 0, i2 - i4);
                }
                // Reversal happens after the rotation, so the rotation works on the unreversed
                // text.
                if (z) {
                    char[] cArr5 = new char[i2];
                    DecodeState.index = 0;
                    while (DecodeState.index < i2) {
                        cArr5[DecodeState.index] = cArr2[(i2 - DecodeState.index) - 1];
                        DecodeState.index++;
                    }
                    cArr2 = cArr5;
                }
                // Subtracts the third key entry from every character; char arithmetic wraps modulo
                // 65536.
                if (i3 > 0) {
                    DecodeState.index = 0;
                    while (DecodeState.index < i2) {
                        cArr2[DecodeState.index] = (char) (cArr2[DecodeState.index] - iArr[2]);
                        DecodeState.index++;
                    }
                }
                result = new String(cArr2);
            }
            return result;
        } catch (Throwable thrown) {
            // sneakyThrow lets checked exceptions, such as the one getBytes declares, leave
            // unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Decrypts the text two chars at a time with 16 rounds of a TEA-like cipher.
    private static String decryptText(String str, int i) {
        // A null str leaves charArray null, and the length read below then throws
        // NullPointerException.
        char[] charArray = str != null ? str.toCharArray() : null;
        // CounterLock.counter is shared static state, so the lock keeps concurrent calls from
        // sharing one position.
        synchronized (CounterLock.lock) {
            char[] cArr = new char[charArray.length];
            CounterLock.counter = 0;
            char[] cArr2 = new char[2];
            // Characters are taken in pairs, so an odd-length input reads one past the end and
            // throws ArrayIndexOutOfBoundsException.
            while (CounterLock.counter < charArray.length) {
                cArr2[0] = charArray[CounterLock.counter];
                cArr2[1] = charArray[CounterLock.counter + 1];
                // Each pair runs 16 rounds in which the running sum starts at a fixed value and
                // falls by a fixed step. The second word is updated first, from the first word
                // with keyA and keyC, and then the first word from the second with keyB and keyD.
                int i2 = 58224;
                for (int i3 = 0; i3 < 16; i3++) {
                    cArr2[1] = (char) (cArr2[1] - (((cArr2[0] + i2) ^ ((cArr2[0] << 4) + keyA)) ^ ((cArr2[0] >>> 5) + keyC)));
                    cArr2[0] = (char) (cArr2[0] - (((cArr2[1] + i2) ^ ((cArr2[1] << 4) + keyB)) ^ ((cArr2[1] >>> 5) + keyD)));
                    i2 -= 40503;
                }
                cArr[CounterLock.counter] = cArr2[0];
                cArr[CounterLock.counter + 1] = cArr2[1];
                CounterLock.counter += 2;
            }
            // Only the first i characters are kept, so i is the plain text length and must not
            // exceed the input length.
            return new String(cArr, 0, i);
        }
    }

    /**
     * Fills the cipher table and the four 16-bit keys that decryptText reads; the static block
     * calls it before any decode.
     */
    static void initKeys() {
        cipherTable = new char[]{};
        keyA = '\ucafd';
        keyD = '\u3c30';
        keyC = '\u94b8';
        keyB = '\u6357';
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable leaves as it is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...) so that the
        // compiler sees the method end there.
        throw (T) thrown;
    }

    private int baseHashCode() {
        return super.hashCode();
    }

    /**
     * Patterns and keywords are built once in the static block; tokenize only reads them.
     */
    private static final Pattern quotedPattern;
    private static final Pattern doubleQuotePattern;
    private static final Pattern singleQuotePattern;
    private static final Pattern tagPattern;
    private static final Pattern wordPattern;
    private static final Pattern textPattern;
    private static final Pattern symbolPattern;
    private static final Pattern spacePattern;
    private static final List<String> keywords;
    /**
     * keyA and keyB enter the left-shift terms in decryptText, and keyC and keyD the right-shift
     * terms.
     */
    private static char keyA;

    /**
     * The source characters that decodeString slices from; initKeys sets them.
     */
    private static char[] cipherTable;

    private static char keyB;
    private static char keyC;
    private static char keyD;
}
