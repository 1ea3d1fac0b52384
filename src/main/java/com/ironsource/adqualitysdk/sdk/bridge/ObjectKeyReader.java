/*
 * Token reader for ScriptParser that turns a token list into one expression. The parser builds the
 * expression, and only a variable or constant expression is returned. Any other result is appended
 * to a message written through the parser's log, and the reader yields null.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class ObjectKeyReader implements ScriptParser.TokenReader {

    private ScriptParser handler;

    ObjectKeyReader(final ScriptParser handler) {
        this.handler = handler;
    }

    @Override
    public final Object handle(List items) {
        // The raw list is passed on unchecked, so its items must be Tokens.
        return transform(items);
    }


    // Passes variable and numeric results through; anything else is logged and dropped.
    private Expression transform(final List<Token> items) {
        // A null result fails both instanceof tests and takes the log branch.
        final Expression result = handler.process(items);
        if (result instanceof VariableExpression || result instanceof ConstantExpression) {
            return result;
        }

        handler.log(decodeText("", (android.os.Process.myPid() >> 22) + 31).intern() + result);
        return null;
    }
/**
 * The four seeds are round keys that decodeText mixes into every round.
 */
private static char seed1 = 39762;
private static char seed2 = 57093;
private static char seed3 = 25345;
private static char seed4 = 34905;

// Decodes an obfuscated string constant, two chars per block.
private static String decodeText(String input, int expectedLength) {
// Chars are taken in pairs, so input must have an even length, and expectedLength, at most that
// length, trims the output. CounterLock.counter is a shared static cursor, which is why the loop
// holds CounterLock.lock.
char[] text = input != null ? input.toCharArray() : null;
synchronized (CounterLock.lock) {
char[] output = new char[text.length];
CounterLock.counter = 0;
char[] v = new char[2];
while (CounterLock.counter < text.length) {
v[0] = text[CounterLock.counter];
v[1] = text[CounterLock.counter + 1];
// Each pair gets 16 rounds. The round sum starts at 58224 and falls by 40503 per round, and each
// subtraction wraps in char.
int m = 58224;
for (int j = 0; j < 16; j++) {
v[1] -= (v[0] + m) ^ ((v[0] << 4) + seed3) ^ ((v[0] >>> 5) + seed4);
v[0] -= (v[1] + m) ^ ((v[1] << 4) + seed1) ^ ((v[1] >>> 5) + seed2);
m -= 40503;
}
output[CounterLock.counter] = v[0];
output[CounterLock.counter + 1] = v[1];
CounterLock.counter += 2;
}
return new String(output, 0, expectedLength);
}
}
}
