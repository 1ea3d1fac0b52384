package com.ironsource.adqualitysdk.sdk.bridge;

public final class CharScrambler {
    public static int multiplier;

    public static final Object lock = new Object();
    public static int decodeIndex = 0;
    public static int decodeTemp = 0;

    // Moves the characters selected by the mask bits into the first four slots, the rest after them
    public static char[] shuffle(long mask, char[] input, int targetBit) {
        char[] output = new char[input.length];
        int inputIndex = 0;
        int outputIndex = 4;

        for(int i = 0; i < input.length; ++i) {
            if ((mask >>> i & 1L) == targetBit && inputIndex < 4 || outputIndex >= output.length) {
                output[inputIndex] = input[i];
                ++inputIndex;
            } else {
                output[outputIndex] = input[i];
                ++outputIndex;
            }
        }

        return output;
    }
}
