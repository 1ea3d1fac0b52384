/*
 * Represents a named call in the expression tree and evaluates it to a ValueWrapper. evaluate
 * first resolves the arguments to raw values through evaluateArgs, then treats one decoded name as
 * a log call that prints its first argument. Other names are looked up in the Environment and
 * dispatched as a ScriptFunction. If that throws, the CallContext's event of the same name is
 * tried, and failing that, the context's FunctionInvoker. equals and hashCode both rest on the
 * name and the argument array.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FunctionCall extends Expression {

    private String name;
    private Expression[] args;
    /**
     * Static counters are shared by all instances; each update stores a sum of non-negative values
     * mod 128, keeping them in 0..127.
     */
    private static int opCounterA;
    private static int opCounterB = 1;
    private static char keyCharA = 'n';
    private static char keyCharB = '\u7254';
    private static char keyCharC = '\ucd82';
    private static char keyCharD = '\u1f8b';

    public FunctionCall(String name, List<Expression> args, EvalContext context) {
        super(context);
        this.name = StringCache.intern(name);
        this.args = new Expression[args.size()];
        // The list is copied into an array of exactly its size, so later changes to the caller's
        // list do not affect this call.
        args.toArray(this.args);
    }

    final String getName() {
        opCounterA = (opCounterB + 21) % 128;
        int i = opCounterA;
        int i2 = i % 2;
        String str = this.name;
        opCounterB = (i + 1) % 128;
        int i3 = opCounterB;
        int i4 = i3 % 2;
        return str;
    }

    final Expression[] getArgs() {
        int i = opCounterA;
        opCounterB = (i + 97) % 128;
        Expression[] linkArr = this.args;
        int i3 = i + 113;
        opCounterB = i3 % 128;
        if (i3 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return linkArr;
    }

    @Override
    public ValueWrapper evaluate(Environment request, CallContext context) {
        int i = opCounterA + 59;
        opCounterB = i % 128;
        List<Object> arguments;
        boolean isLogCall;
        // Both branches resolve the arguments before the name test, so argument side effects
        // happen even for the log call; the branches differ only in the decode length.
        if (i % 2 == 0) {
            arguments = evaluateArgs(request, context);
            isLogCall = getName().equals(decryptString("", 4 >>> ViewConfiguration.getTouchSlop() + 49).intern());
        } else {
            arguments = evaluateArgs(request, context);
            isLogCall = getName().equals(decryptString("", 3 - (ViewConfiguration.getTouchSlop() >> 8)).intern());
        }
        if (isLogCall) {
            // At least one argument is required: an empty list throws IndexOutOfBoundsException
            // here, outside the try, and a null first argument prints as "null" through string
            // concatenation.
            Logger.log(decryptString("", TextUtils.getOffsetAfter("", 0) + 4).intern() + context.getTag(), arguments.get(0) + "");
            return new ValueWrapper(null);
        }
        try {
            // Any exception from the lookup, from the cast when the bound value is not a
            // ScriptFunction, or from dispatch itself sends control to the fallbacks below.
            ValueWrapper response = ((ScriptFunction) request.lookup(getName())).dispatch(request, context, arguments);
            return response.setReturn(false);
        } catch (Exception e) {
            // An event registered on the context under the same name is the second choice;
            // findEvent is called twice here, once to test and once to dispatch.
            if (context.findEvent(getName()) != null) {
                return context.findEvent(getName()).dispatch(request, context, arguments).setReturn(false);
            }
            // Last resort: the invoker and the name are captured first, prepare is called on the
            // context, and then the invoker receives the already evaluated arguments; its raw
            // result is wrapped as is.
            FunctionInvoker invoker = context.getInvoker();
            String functionName = getName();
            context.prepare();
            Object invoke = invoker.invoke(context, functionName, arguments, request);
            ValueWrapper result = new ValueWrapper(invoke);
            int i1 = opCounterB + 123;
            opCounterA = i1 % 128;
            if (i1 % 2 != 0) {
                int i2 = 43 / 0;
            }
            return result;
        }
    }

    final List<Object> evaluateArgs(Environment request, CallContext context) {
        // Each argument is resolved in array order and only its unwrapped value is kept, so the
        // list holds plain objects or null.
        List<Object> arrayList = new ArrayList<>();
        Expression[] linkArr = this.args;
        int length = linkArr.length;
        opCounterB = (opCounterA + 43) % 128;
        int i3 = 0;
        while (i3 < length) {
            int i5 = opCounterB + 1;
            opCounterA = i5 % 128;
            if (i5 % 2 != 0) {
                arrayList.add(linkArr[i3].resolve(request, context).getValue());
                i3 += 19;
                continue;
            }
            arrayList.add(linkArr[i3].resolve(request, context).getValue());
            i3++;
        }
        return arrayList;
    }

    @Override
    public String toString() {
        int i = opCounterB + 81;
        opCounterA = i % 128;
        String joinArgs = joinArgs(this.args);
        if (i % 2 != 0) {
            int i1 = 14 / 0;
        }
        opCounterA = (opCounterB + 69) % 128;
        return joinArgs;
    }

    String joinArgs(Object[] objArr) {
        // The text form is the name, a decoded separator, the arguments joined by concat, and a
        // second decoded separator; toString returns this string.
        String str = this.name + decryptString("", -(byte) KeyEvent.getModifierMetaStateMask()).intern() + concat(objArr) + decryptString("", 1 - TextUtils.getTrimmedLength("")).intern();
        int i = opCounterA + 63;
        opCounterB = i % 128;
        if (i % 2 == 0) {
            ((FunctionCall) null).superHashCode();
        }
        return str;
    }

    @Override
    public boolean equals(Object obj) {
        int i = opCounterA;
        opCounterB = (i + 75) % 128;
        if (this == obj) {
            opCounterB = (i + 31) % 128;
            return true;
        }
        if (obj != null && getClass() == obj.getClass()) {
            FunctionCall functionCall = (FunctionCall) obj;
            if (this.name.equals(functionCall.name)) {
                // Arrays.equals compares arguments pairwise with their own equals, so two calls
                // match only with the same name, the same argument count and equal arguments in
                // order.
                return Arrays.equals(this.args, functionCall.args);
            }
            opCounterA = (opCounterB + 81) % 128;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int i = opCounterB;
        int i1 = i + 9;
        int i2 = i1 % 128;
        opCounterA = i2;
        int result = 0;
        if (i1 % 2 != 0) {
            String current = this.name;
            int i5 = 8 / 0;
            if (current == null) {
                opCounterB = (i2 + 75) % 128;
                return result * 31 + Arrays.hashCode(this.args);
            }
        } else if (this.name == null) {
            opCounterB = (i2 + 75) % 128;
            return result * 31 + Arrays.hashCode(this.args);
        }
        i += 19;
        opCounterA = i % 128;
        result = this.name.hashCode();
        if (i % 2 != 0) {
            ((FunctionCall) null).superHashCode();
        }
        // The result is 31 times the name hash plus Arrays.hashCode of the arguments, consistent
        // with equals; a null name contributes 0, giving just Arrays.hashCode(args).
        return result * 31 + Arrays.hashCode(this.args);
    }

    // Decodes an obfuscated string literal, two chars per block.
    private static String decryptString(String input, int length) {
        char[] charArray = input != null ? input.toCharArray() : null;
        String result;
        // The loop counter is a static field guarded by a shared lock, so concurrent decodes
        // cannot interleave on it.
        synchronized (CounterLock.lock) {
            char[] cArr = new char[charArray.length];
            CounterLock.counter = 0;
            char[] chars = new char[2];
            while (CounterLock.counter < charArray.length) {
                chars[0] = charArray[CounterLock.counter];
                chars[1] = charArray[CounterLock.counter + 1];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    // Chars are read in pairs, so the input length must be even; each pair goes
                    // through 16 rounds that undo a Feistel-style mix keyed by the four static
                    // chars, with sum starting at 58224 and falling by 40503 per round, and char
                    // arithmetic wrapping mod 65536.
                    chars[1] -= chars[0] + sum ^ (chars[0] << 4) + keyCharB ^ (chars[0] >>> 5) + keyCharA;
                    chars[0] -= chars[1] + sum ^ (chars[1] << 4) + keyCharC ^ (chars[1] >>> 5) + keyCharD;
                    sum -= 40503;
                }
                cArr[CounterLock.counter] = chars[0];
                cArr[CounterLock.counter + 1] = chars[1];
                CounterLock.counter += 2;
            }
            // Only the first length chars are kept, dropping trailing chars of the last block;
            // length must not exceed the input length.
            result = new String(cArr, 0, length);
        }
        return result;
    }

    /**
     * Returns the superclass hashCode, bypassing the override above.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
