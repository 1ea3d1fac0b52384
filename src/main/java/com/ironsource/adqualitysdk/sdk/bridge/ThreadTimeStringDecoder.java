package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;

public final class ThreadTimeStringDecoder extends ArithmeticOperation {
    private static int stateIndex = 1;
    private static int stateOffset;
    // Encoded string data read by decode()
    private static byte[] byteKeys = new byte[]{0}; // 0x00
    private static short[] shortKeys;
    private static int keySeedA = 1982456422;
    private static int keySeedB = 102;

    private static int keyShift = -982907782;

    public ThreadTimeStringDecoder(final Expression left, final Expression right, final EvalContext context) {
        super(left, right, context);
    }

    @Override
    public final Number apply(final Number leftValue, final Number rightValue) {
        int next = stateIndex + 23;
        stateOffset = next % 128;
        int parity = next % 2;
        if (!(leftValue instanceof Double) && !(rightValue instanceof Double)) {
            if (!(leftValue instanceof Long) && !(rightValue instanceof Long)) {
                return leftValue.intValue() * rightValue.intValue();
            }
            return leftValue.longValue() * rightValue.longValue();
        }
        Double product = leftValue.doubleValue() * rightValue.doubleValue();
        int after = stateOffset + 5;
        stateIndex = after % 128;
        int afterParity = after % 2;
        return product;
    }

    @Override
    public final String getLabel() {
        int next = stateIndex + 73;
        stateOffset = next % 128;
        int parity = next % 2;
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        String label = decode(982907783 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                -1982456380 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) - 101, (short) Drawable.resolveOpacity(0, 0),
                (byte) (-120 - TextUtils.getCapsMode("", 0, 0))).intern();
        int after = stateOffset + 77;
        stateIndex = after % 128;
        int afterParity = after % 2;
        return label;
    }

    private static String decode(int offset, int firstChar, int lengthBase, short addend, byte xorKey) {
        String result;
        synchronized (ByteDecoderState.lock) {
            StringBuilder builder = new StringBuilder();
            int shift = keySeedB;
            int length = lengthBase + shift;
            int noAdjust = 0;
            int lengthFromTable;
            if (length == -1) {
                lengthFromTable = 1;
            } else {
                lengthFromTable = 0;
            }
            if (lengthFromTable != 0) {
                byte[] bytes = byteKeys;
                if (bytes != null) {
                    length = (byte) (bytes[keyShift + offset] + shift);
                } else {
                    length = (short) (shortKeys[keyShift + offset] + shift);
                }
            }
            if (length > 0) {
                ByteDecoderState.position = offset + length - 2 + keyShift + (lengthFromTable != 0 ? 1 : noAdjust);
                ByteDecoderState.xorKey = xorKey;
                ByteDecoderState.current = (char) (firstChar + keySeedA);
                builder.append(ByteDecoderState.current);
                ByteDecoderState.previous = ByteDecoderState.current;
                ByteDecoderState.count = 1;
                while (ByteDecoderState.count < length) {
                    byte[] bytes = byteKeys;
                    if (bytes != null) {
                        byte value = bytes[ByteDecoderState.position--];
                        ByteDecoderState.current = (char) (ByteDecoderState.previous + ((byte) (value + addend) ^ ByteDecoderState.xorKey));
                    } else {
                        short value = shortKeys[ByteDecoderState.position--];
                        ByteDecoderState.current = (char) (ByteDecoderState.previous + ((short) (value + addend) ^ ByteDecoderState.xorKey));
                    }
                    builder.append(ByteDecoderState.current);
                    ByteDecoderState.previous = ByteDecoderState.current;
                    ByteDecoderState.count++;
                }
            }
            result = builder.toString();
        }
        return result;
    }
}
