/*
 * Wraps an object in a JDK dynamic proxy that implements a caller-chosen interface plus
 * ValueSupplier, so each call can be observed before it reaches the wrapped object.
 * ProxyInvocationHandler reports each ordinary call to a ProxyCallback, then forwards it to the
 * target. With no target, it runs Object methods on the handler itself and returns null for the
 * rest. Calls whose name passes isTargetGetter skip the callback and return the wrapped target
 * instead. Log messages are built by decodeString, which reads the handler's shared character
 * table while holding SyncState.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

public final class ProxyFactory {

    /**
     * The proxy implements both clazz and ValueSupplier, which is what lets isProxy recognise it
     * later; clazz must be loadable from the current thread's context class loader or proxy
     * creation fails.
     */
    public static Object newProxy(Class<?> clazz, Object target, ProxyCallback callback) {
        return Proxy.newProxyInstance(
                Thread.currentThread().getContextClassLoader(),
                        new Class[]{clazz, ValueSupplier.class},
                        new ProxyInvocationHandler(target, callback));
    }

    /**
     * Null gives false; an object passes only if its class is a JDK proxy class and it also
     * implements ValueSupplier, as proxies from newProxy do.
     */
    public static boolean isProxy(Object object) {
        return object != null
                && Proxy.isProxyClass(object.getClass())
                && object instanceof ValueSupplier;
    }

    /**
     * Called before each forwarded call; whatever it throws is caught and logged by the handler
     * and never reaches the proxy's caller.
     */
    public interface ProxyCallback {
        void onInvoke(Object proxy, Method method, Object[] args);
    }

    static final class ProxyInvocationHandler implements InvocationHandler {

        // Character table read by decodeString.
        private static char[] encodedChars = {};

        /**
         * May be null, in which case Object methods run on the handler and interface methods
         * return null.
         */
        private Object target;

        private ProxyCallback callback;


        ProxyInvocationHandler(Object target, ProxyCallback callback) {
            this.target = target;
            this.callback = callback;
        }


        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            // Calls that pass isTargetGetter go straight to resolveTarget without a callback;
            // every other call is reported first and then forwarded.
            if (!isTargetGetter(method)) {
                // The callback runs inside its own try so that a failing callback is logged and
                // the real call still goes through.
                try {
                    callback.onInvoke(proxy, method, args);
                } catch (Throwable t) {
                    ErrorLogger2.log(
                            decodeString(new int[]{}, false, "").intern(),
                            decodeString(new int[]{}, true, "").intern() + (target != null ? target.toString() : decodeString(new int[]{}, false, "").intern())
                                    + decodeString(new int[]{}, false, "").intern() + method.getName(),
                            t,
                            true);
                }

                if (target != null) {
                    // Exceptions thrown by the target arrive wrapped in InvocationTargetException,
                    // which propagates out of invoke unchanged.
                    return method.invoke(target, args);
                } else if (Object.class.equals(method.getDeclaringClass())) {
                    // Proxy arguments are replaced by their handlers because the handler is the
                    // receiver here, so for example equals(otherProxy) compares two handlers
                    // rather than a handler with a proxy.
                    return method.invoke(this, unwrapProxies(args));
                } else {
                    // Per java.lang.reflect.Proxy, a null result for a method whose return type is
                    // primitive makes the proxy throw NullPointerException.
                    return null;
                }
            } else {
                try {
                    return resolveTarget(method);
                } catch (Throwable t) {
                    ErrorLogger2.log(
                            decodeString(new int[]{}, false, "").intern(),
                            decodeString(new int[]{}, true, "").intern() + method.getName(),
                            t,
                            true);
                    return null;
                }
            }
        }

        /**
         * Returns a new array in which each proxy element is replaced by its InvocationHandler and
         * other elements are kept in order. A null array is returned as is. If anything throws,
         * including a null element failing on getClass, the error is logged and the original array
         * is returned.
         */
        private static Object[] unwrapProxies(Object[] objects) {
            if (objects != null) {
                    try {
                        List<Object> newArgs = new ArrayList<>();
                        for (Object arg : objects) {
                            if (Proxy.isProxyClass(arg.getClass())) {
                                newArgs.add(Proxy.getInvocationHandler(arg));
                            } else {
                                newArgs.add(arg);
                            }
                        }
                        return newArgs.toArray();
                    } catch (Throwable t) {
                        ErrorLogger2.log(
                                decodeString(new int[]{}, false, "").intern(),
                                decodeString(new int[]{}, true, "").intern(),
                                t,
                                true);
                        return objects;
                    }
            }
            return objects;
        }

        private static boolean isTargetGetter(Method method) {
            // The name's hashCode is compared with a fixed constant first, so the string decode
            // and comparison run only for names whose hash already matches.
            return method.getName().hashCode() == 1622498214 && method.getName().equals(decodeString(new int[]{}, true, "").intern());
        }

        private Object resolveTarget(Method method) {
            // Repeats the isTargetGetter test so that a direct call still returns null for a null
            // or non-matching method.
            if (method != null && method.getName().hashCode() == 1622498214 && method.getName().equals(decodeString(new int[]{}, true, "").intern())) {
                return getTarget();
            }
            return null;
        }

        private Object getTarget() {
            return target;
        }
    }

    // Decodes an obfuscated string from the handler's character table.
    private static String decodeString(int[] settings, boolean preInitFlag, String string) {
        try {
            // The optional string supplies one flag byte per output character and drives the
            // difference step below; a null string skips that step.
            byte[] flagBytes = string != null ? string.getBytes("") : null;
            String result;
            // SyncState.index is a shared static counter that each loop reuses, so the whole
            // decode runs under SyncState.lock to keep concurrent calls from overwriting it.
            synchronized (SyncState.lock) {
                // settings holds, in order, the start offset into the table, the output length, a
                // value subtracted from every character, and a left rotation count.
                int offset = settings[0];
                int length = settings[1];
                int shift = settings[2];
                int rotation = settings[3];
                char[] source = ProxyInvocationHandler.encodedChars;
                char[] chars = new char[length];
                System.arraycopy(source, offset, chars, 0, length);
                if (flagBytes != null) {
                    char[] decoded = new char[length];
                    SyncState.index = 0;
                    char previous = '\0';
                    while (SyncState.index < length) {
                        if (flagBytes[SyncState.index] == 1) {
                            // Each output character is twice the input, plus the flag bit, minus
                            // the previous output; for example input 50 with flag 1 after a
                            // previous output of 30 gives 100 + 1 - 30 = 71.
                            decoded[SyncState.index] = (char) ((chars[SyncState.index] << 1) + 1 - previous);
                        } else {
                            decoded[SyncState.index] = (char) ((chars[SyncState.index] << 1) - previous);
                        }
                        previous = decoded[SyncState.index];
                        SyncState.index++;
                    }
                    chars = decoded;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    // Rotates left by rotation: with length 5 and rotation 2, "abcde" becomes
                    // "cdeab", since copy[0..2] moves to the end and copy[2..5] moves to the
                    // front.
                    int rest = length - rotation;
                    System.arraycopy(copy, 0, chars, rest, rotation);
                    System.arraycopy(copy, rotation, chars, 0, rest);
                }
                // Reversal comes after the rotation, so changing the order of these steps would
                // change the result.
                if (preInitFlag) {
                    char[] reversed = new char[length];
                    SyncState.index = 0;
                    while (SyncState.index < length) {
                        reversed[SyncState.index] = chars[length - SyncState.index - 1];
                        SyncState.index++;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    SyncState.index = 0;
                    while (SyncState.index < length) {
                        // Subtracts settings[2], the same value read into shift above, from every
                        // character.
                        chars[SyncState.index] = (char) (chars[SyncState.index] - settings[2]);
                        SyncState.index++;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable t) {
            // Checked exceptions such as UnsupportedEncodingException from getBytes propagate
            // unchanged, even though decodeString declares none.
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure, T is inferred as an unchecked type at the call site and the cast is
        // never checked, so the original throwable is thrown as is; the return type only lets
        // callers write throw.
        throw (T) thrown;
    }

}
