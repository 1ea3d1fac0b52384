/*
 * Represents a variable reference and resolves it by name. evaluate first asks the Environment for
 * the value. If that throws, an event of the same name from the CallContext becomes the value;
 * otherwise the failure is logged with the context's tag and the expression yields null instead of
 * throwing. Equality and hashing rest on the name, and toString returns it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

public final class VariableExpression extends Expression {

    /**
     * Shared static counters, updated by sums mod 128, so they stay in 0..127.
     */
    private static int opCounterA;
    private static int opCounterB = 1;
    /**
     * Settings for decryptString: flagA and flagB pick which input form is decoded, keyInt is
     * subtracted from each looked-up char, and keyChars is the lookup table.
     */
    private static boolean flagA = true;
    private static int keyInt = 186;
    private static boolean flagB = true;
    private static char[] keyChars = {};
    private String name;

    public VariableExpression(String name, EvalContext context) {
        super(context);
        this.name = StringCache.intern(name);
    }

    public final String getName() {
        int i = opCounterB;
        opCounterA = (i + 33) % 128;
        String str = this.name;
        opCounterA = (i + 13) % 128;
        return str;
    }

    @Override
    public final ValueWrapper evaluate(Environment request, CallContext context) {
        try {
            // A successful lookup is wrapped even when it is null; only an exception leads to the
            // fallbacks.
            return new ValueWrapper(request.lookup(getName()));
        } catch (Exception e) {
            ScriptFunction findEvent = context.findEvent(getName());
            if (findEvent != null) {
                // The event function itself becomes the variable's value.
                ValueWrapper response = new ValueWrapper(findEvent);
                int i = opCounterA + 93;
                opCounterB = i % 128;
                if (i % 2 == 0) {
                    int i1 = 52 / 0;
                }
                return response;
            }
            // MeasureSpec.getSize(0) is 0, so the offset is 127; the message joins a decoded
            // prefix, this expression's toString (its name) and describe().
            String str = decryptString(127 - View.MeasureSpec.getSize(0), null, null, "").intern() + this + describe();
            ErrorLogger.logError(context.getTag(), str, e);
            ValueWrapper response = new ValueWrapper(null);
            opCounterB = (opCounterA + 21) % 128;
            return response;
        }
    }

    @Override
    public final String toString() {
        int i = opCounterA + 49;
        opCounterB = i % 128;
        String name = getName();
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return name;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            int i1 = opCounterB + 21;
            opCounterA = i1 % 128;
            return i1 % 2 == 0;
        }
        if (obj != null) {
            opCounterB = (opCounterA + 43) % 128;
            if (getClass() == obj.getClass()) {
                boolean equals = this.name.equals(((VariableExpression) obj).name);
                int i3 = opCounterA + 119;
                opCounterB = i3 % 128;
                if (i3 % 2 == 0) {
                    int length = ((Object[]) null).length;
                }
                return equals;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = opCounterB + 125;
        opCounterA = i % 128;
        if (i % 2 != 0) {
            String current = this.name;
            int i3 = 82 / 0;
            if (current == null) {
                return 0;
            }
        } else if (this.name == null) {
            return 0;
        }
        int hashCode = this.name.hashCode();
        int i3 = opCounterA + 97;
        opCounterB = i3 % 128;
        if (i3 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return hashCode;
    }

    // Decodes an obfuscated string literal by reverse table lookup.
    private static String decryptString(int offset, int[] codes, String chars, String bytes) {
        try {
            // ISO-8859-1 maps each char up to 255 to one byte, and Java bytes are signed: char 200
            // becomes byte -56, which with offset 127 indexes entry 71.
            byte[] byteArray = bytes != null ? bytes.getBytes("ISO-8859-1") : null;
            char[] charArray = chars != null ? chars.toCharArray() : null;
            String result;
            synchronized (IndexState.lock) {
                char[] table = keyChars;
                int shift = keyInt;
                if (flagA) {
                    char[] out = new char[IndexState.count = byteArray.length];
                    IndexState.index = 0;
                    while (IndexState.index < IndexState.count) {
                        // Input is read back to front: with count 3, out[0] comes from
                        // byteArray[2] and out[2] from byteArray[0]; each char is the table entry
                        // at code plus offset, minus shift.
                        out[IndexState.index] = (char) (table[byteArray[IndexState.count - 1 - IndexState.index] + offset] - shift);
                        IndexState.index++;
                    }
                    return new String(out);
                }
                if (flagB) {
                    char[] out = new char[IndexState.count = charArray.length];
                    IndexState.index = 0;
                    while (IndexState.index < IndexState.count) {
                        // Same reversed walk, but here codes from the char form are reduced by
                        // offset instead of increased.
                        out[IndexState.index] = (char) (table[charArray[IndexState.count - 1 - IndexState.index] - offset] - shift);
                        IndexState.index++;
                    }
                    return new String(out);
                }
                char[] out = new char[IndexState.count = codes.length];
                IndexState.index = 0;
                while (IndexState.index < IndexState.count) {
                    out[IndexState.index] = (char) (table[codes[IndexState.count - 1 - IndexState.index] - offset] - shift);
                    IndexState.index++;
                }
                result = new String(out);
            }
            return result;
        } catch (Throwable thrown) {
            // Checked failures such as UnsupportedEncodingException leave unwrapped; sneakyThrow
            // never returns, and this throw only satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at runtime, so the cast does nothing and the original throwable is rethrown
        // without being declared.
        throw (T) thrown;
    }
}
