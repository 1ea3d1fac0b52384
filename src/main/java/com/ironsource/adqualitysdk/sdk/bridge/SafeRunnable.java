/*
 * Runnable base that keeps any throwable from escaping run. A failure in doWork goes to onFailure,
 * and anything onFailure throws is swallowed. The default onFailure reports through ErrorReporter
 * and logs a warning and an error, with messages built from decoded strings plus the concrete
 * class name. decrypt works on a slice of stringTable while holding DecodeState.lock, because
 * every loop shares the DecodeState.index counter.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public abstract class SafeRunnable implements Runnable {
    private static char[] stringTable = {};

    /**
     * Subclasses put their work here; checked exceptions are allowed because run catches every
     * Throwable.
     */
    public abstract void doWork() throws Exception;

    /**
     * Final, so subclasses cannot skip the guard; they override doWork and, optionally, onFailure.
     */
    @Override
    public final void run() {
        try {
            doWork();
        } catch (Throwable throwable) {
            try {
                onFailure(throwable);
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * getClass().getName() gives the runtime subclass, so the messages name the task that failed.
     */
    public void onFailure(Throwable throwable) {
        ErrorReporter.report(decrypt(new int[0], true, "").intern(), decrypt(new int[0], true, (String) null).intern() + getClass().getName(), decrypt(new int[0], true, "").intern() + getClass().getName() + decrypt(new int[0], true, "").intern(), throwable);
        Logger.warning(decrypt(new int[0], true, "").intern(), decrypt(new int[0], true, (String) null).intern() + getClass().getName());
        Logger.error(decrypt(new int[0], true, "").intern(), decrypt(new int[0], true, "").intern(), throwable);
    }

    /**
     * spec holds the offset, length, shift and rotation into stringTable. The steps run in a fixed
     * order: bit-based rebuild, left rotation, optional reversal, then subtracting shift.
     */
    private static String decrypt(int[] spec, boolean reverse, String bits) {
        try {
            byte[] bitBytes = null;
            if (bits != null) {
                bitBytes = bits.getBytes("");
            }
            String result;
            synchronized (DecodeState.lock) {
                int offset = spec[0];
                int length = spec[1];
                int shift = spec[2];
                int rotation = spec[3];
                char[] chars = new char[length];
                System.arraycopy(stringTable, offset, chars, 0, length);
                if (bitBytes != null) {
                    char[] decoded = new char[length];
                    char previous = '\0';
                    DecodeState.index = 0;
                    while (DecodeState.index < chars.length) {
                        if (bitBytes[DecodeState.index] == (byte) 1) {
                            // Each output char is twice the stored char, plus one when the
                            // matching byte is 1, minus the previous output char; for example,
                            // stored 5, bit 1 and previous 3 give 8.
                            decoded[DecodeState.index] = (char) ((chars[DecodeState.index] << 1) + 1 - previous);
                        } else {
                            decoded[DecodeState.index] = (char) ((chars[DecodeState.index] << 1) - previous);
                        }
                        previous = decoded[DecodeState.index];
                        DecodeState.index++;
                    }
                    chars = decoded;
                }
                if (rotation > 0) {
                    char[] copy = new char[chars.length];
                    System.arraycopy(chars, 0, copy, 0, chars.length);
                    // This is a left rotation; for example, abcde rotated by 2 becomes cdeab.
                    System.arraycopy(copy, 0, chars, chars.length - rotation, rotation);
                    System.arraycopy(copy, rotation, chars, 0, chars.length - rotation);
                }
                if (reverse) {
                    char[] reversed = new char[chars.length];
                    DecodeState.index = 0;
                    while (DecodeState.index < chars.length) {
                        reversed[DecodeState.index] = chars[(chars.length - DecodeState.index) - 1];
                        DecodeState.index++;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    DecodeState.index = 0;
                    while (DecodeState.index < chars.length) {
                        // spec[2] is the same value as shift, so every char is lowered by that
                        // amount.
                        chars[DecodeState.index] = (char) (chars[DecodeState.index] - spec[2]);
                        DecodeState.index++;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets the original throwable propagate, and the declared return type
        // only lets callers write throw.
        throw (T) thrown;
    }
}
