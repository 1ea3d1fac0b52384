package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.widget.ExpandableListView;

/**
 * Expression node for !.
 */
public final class NotExpression extends Expression {

    private static char keyA = '\u0001';
    private static char[] keyTable = {'!'};
    private Expression operand;

    public NotExpression(final Expression operand, final EvalContext context) {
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
        synchronized (GridState.lock) {
            char[] table = keyTable;
            char width = keyA;
            char[] output = new char[i];
            if (i % 2 != 0) {
                i--;
                output[i] = (char) (input[i] - b);
            }
            if (i > 1) {
                GridState.index = 0;
                while (GridState.index < i) {
                    GridState.first = input[GridState.index];
                    GridState.second = input[GridState.index + 1];
                    if (GridState.first == GridState.second) {
                        output[GridState.index] = (char) (GridState.first - b);
                        output[GridState.index + 1] = (char) (GridState.second - b);
                    } else {
                        GridState.firstRow = GridState.first / width;
                        GridState.firstColumn = GridState.first % width;
                        GridState.secondRow = GridState.second / width;
                        GridState.secondColumn = GridState.second % width;
                        if (GridState.firstColumn == GridState.secondColumn) {
                            GridState.firstRow = (GridState.firstRow + width - 1) % width;
                            GridState.secondRow = (GridState.secondRow + width - 1) % width;
                            int firstPosition = GridState.firstRow * width + GridState.firstColumn;
                            int secondPosition = GridState.secondRow * width + GridState.secondColumn;
                            output[GridState.index] = table[firstPosition];
                            output[GridState.index + 1] = table[secondPosition];
                        } else if (GridState.firstRow == GridState.secondRow) {
                            GridState.firstColumn = (GridState.firstColumn + width - 1) % width;
                            GridState.secondColumn = (GridState.secondColumn + width - 1) % width;
                            int firstPosition = GridState.firstRow * width + GridState.firstColumn;
                            int secondPosition = GridState.secondRow * width + GridState.secondColumn;
                            output[GridState.index] = table[firstPosition];
                            output[GridState.index + 1] = table[secondPosition];
                        } else {
                            int firstPosition = GridState.firstRow * width + GridState.secondColumn;
                            int secondPosition = GridState.secondRow * width + GridState.firstColumn;
                            output[GridState.index] = table[firstPosition];
                            output[GridState.index + 1] = table[secondPosition];
                        }
                    }
                    GridState.index += 2;
                }
            }
            result = new String(output);
        }
        return result;
    }
}
