/*
 * Reads a named member from the value another expression produces, as one node of an expression
 * tree evaluated against an Environment and a CallContext. Evaluation first resolves the source
 * expression. If the result is a CallContext, the name is looked up in that frame; otherwise the
 * field is read by reflection from the object's own class, and any failure gives a wrapper holding
 * null. Equality and hashing combine the source expression and the field name.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.drawable.Drawable;

import java.lang.reflect.Field;

public final class FieldExpression extends Expression {
    private static char keyA = '\ube94';

    private static char keyB = '\u6a34';

    private static char keyC = '\u25aa';

    private static char keyD = '\ua5b0';

    /**
     * Expression whose resolved value supplies the object or frame to read from; equals and
     * hashCode both accept it being null.
     */
    private Expression source;
    private String fieldName;

    /**
     * Constructor.
     *
     * @param source Expression source.
     * @param address the field name.
     * @param writer the context.
     */
    public FieldExpression(Expression source, String address, EvalContext writer) {
        super(writer);
        this.source = source;
        this.fieldName = address;
    }

    @Override
    public final ValueWrapper evaluate(Environment env, CallContext f) {
        // If the resolved value is null, it falls to the reflective branch, where getClass throws
        // and the catch returns a wrapper holding null.
        Object originator = source.resolve(env, f).getValue();

        // A CallContext is treated as a scope: the name is resolved through its lookup instead of
        // through reflection.
        if ((originator instanceof CallContext)) {
            CallContext callFrame = (CallContext) originator;

            return new ValueWrapper(callFrame.lookup(fieldName));
        }
        try {
            Class cls = originator.getClass();
            // getDeclaredField searches only the runtime class itself, so a field declared in a
            // superclass throws NoSuchFieldException and ends in a null result.
            Field field = cls.getDeclaredField(fieldName);
            // Allows reading private fields of the target object.
            field.setAccessible(true);
            Object res = field.get(originator);

            return new ValueWrapper(res);
        } catch (final Exception ignore) {
            return new ValueWrapper(null);
        }
    }

    @Override
    public final String toString() {
        // The text is the source's text, then a separator built by decryptText, then the field
        // name.
        return source.toString()
                + decryptText("", 1 - Drawable.resolveOpacity(0, 0)).intern()
                + fieldName;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        FieldExpression that = (FieldExpression) o;

        if (source != null) {
            if (!source.equals(that.source)) {
                return false;
            }
        } else if (that.source != null) {
            return false;
        }

        if (fieldName != null) {
            return fieldName.equals(that.fieldName);
        }

        return that.fieldName == null;
    }

    @Override
    public final int hashCode() {
        // The usual 31-multiplier combination, with null members counted as 0 to match equals.
        int result = source != null ? source.hashCode() : 0;
        result = result * 31 + (fieldName != null ? fieldName.hashCode() : 0);
        return result;
    }

    /**
     * Works on the input two chars at a time, so the input length must be even. Each pair gets 16
     * rounds keyed by the four static chars, and the output is cut to the given length. The lock
     * is needed because the loop index is the shared static CounterLock.counter, which concurrent
     * callers would otherwise overwrite.
     */
    private static String decryptText(String text, int length) {
        char[] textArray = text == null ? null : text.toCharArray();
        String decrypted;
        synchronized (CounterLock.lock) {
            char[] decryptedTextArray = new char[textArray.length];
            CounterLock.counter = 0;
            char[] ints = new char[2];
            while (CounterLock.counter < textArray.length) {
                ints[0] = textArray[CounterLock.counter];
                ints[1] = textArray[CounterLock.counter + 1];
                int sum = 0xe390;
                int delta = 0x9e37;
                for (int j = 0; j < 16; j++) {
                    // Each round first changes the second char by mixing sum with the first char
                    // shifted left 4 plus keyB and shifted right 5 plus keyA. It then changes the
                    // first char the same way using keyC and keyD, and sum drops by delta.
                    ints[1] -= (sum + ints[0]) ^ ((ints[0] << 4) + keyB) ^ ((ints[0] >>> 5) + keyA);
                    ints[0] -= (sum + ints[1]) ^ ((ints[1] << 4) + keyC) ^ ((ints[1] >>> 5) + keyD);
                    sum -= delta;
                }
                decryptedTextArray[CounterLock.counter] = ints[0];
                decryptedTextArray[CounterLock.counter + 1] = ints[1];
                CounterLock.counter += 2;
            }
            decrypted = new String(decryptedTextArray, 0, length);
        }
        return decrypted;
    }

}
