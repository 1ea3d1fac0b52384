package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.widget.ExpandableListView;

/**
 * Expression node for !.
 */
public final class NotExpression2 extends Expression {

    private static char keyA = '\u0001';
    private static char[] keyTable = {'!'};
    private Expression operand;

    public NotExpression2(final Expression operand, final EvalContext context) {
        super(context);
        this.operand = operand;
    }

    @Override
    public final ValueWrapper evaluate(final Environment environment, final CallContext context) {
        final ValueWrapper result = operand.resolve(environment, context);
        return new ValueWrapper(!result.toBoolean());
    }

    @Override
    public final String toString() {
        return decryptWithKey("", (byte) (80 - ExpandableListView.getPackedPositionChild(0L)), Color.rgb(0, 0, 0) + 16777217).intern() + operand;
    }

    // Decodes an obfuscated string pairwise through a square char table.
    private static String decryptWithKey(String str, byte b, int i) {
        char[] input = str != null ? str.toCharArray() : null;
        String result;
        synchronized (PlayfairState.lock) {
            char[] table = keyTable;
            char width = keyA;
            char[] output = new char[i];
            if (i % 2 != 0) {
                i--;
                output[i] = (char) (input[i] - b);
            }
            if (i > 1) {
                PlayfairState.index = 0;
                while (PlayfairState.index < i) {
                    PlayfairState.first = input[PlayfairState.index];
                    PlayfairState.second = input[PlayfairState.index + 1];
                    if (PlayfairState.first == PlayfairState.second) {
                        output[PlayfairState.index] = (char) (PlayfairState.first - b);
                        output[PlayfairState.index + 1] = (char) (PlayfairState.second - b);
                    } else {
                        PlayfairState.firstRow = PlayfairState.first / width;
                        PlayfairState.firstColumn = PlayfairState.first % width;
                        PlayfairState.secondRow = PlayfairState.second / width;
                        PlayfairState.secondColumn = PlayfairState.second % width;
                        if (PlayfairState.firstColumn == PlayfairState.secondColumn) {
                            PlayfairState.firstRow = (PlayfairState.firstRow + width - 1) % width;
                            PlayfairState.secondRow = (PlayfairState.secondRow + width - 1) % width;
                            int firstPosition = PlayfairState.firstRow * width + PlayfairState.firstColumn;
                            int secondPosition = PlayfairState.secondRow * width + PlayfairState.secondColumn;
                            output[PlayfairState.index] = table[firstPosition];
                            output[PlayfairState.index + 1] = table[secondPosition];
                        } else if (PlayfairState.firstRow == PlayfairState.secondRow) {
                            PlayfairState.firstColumn = (PlayfairState.firstColumn + width - 1) % width;
                            PlayfairState.secondColumn = (PlayfairState.secondColumn + width - 1) % width;
                            int firstPosition = PlayfairState.firstRow * width + PlayfairState.firstColumn;
                            int secondPosition = PlayfairState.secondRow * width + PlayfairState.secondColumn;
                            output[PlayfairState.index] = table[firstPosition];
                            output[PlayfairState.index + 1] = table[secondPosition];
                        } else {
                            int firstPosition = PlayfairState.firstRow * width + PlayfairState.secondColumn;
                            int secondPosition = PlayfairState.secondRow * width + PlayfairState.firstColumn;
                            output[PlayfairState.index] = table[firstPosition];
                            output[PlayfairState.index + 1] = table[secondPosition];
                        }
                    }
                    PlayfairState.index += 2;
                }
            }
            result = new String(output);
        }
        return result;
    }
}
