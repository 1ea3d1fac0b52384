/*
 * Resolves reflective Method lookups from positional arguments by handing a target class and a
 * MethodSpec to MethodFinder. Slot 0 may be a Class or any object, and for an object its runtime
 * class is searched.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Method;
import java.util.List;

public final class MethodLookup extends ArgumentHelper {

    /**
     * Slot 1 is read first, so a value that is not a MethodSpec fails with ClassCastException
     * before slot 0 is examined.
     */
    public static Method findMethod(List<Object> args) {
        MethodSpec methodToInvoke = getArgument(args, 1, MethodSpec.class);
        if (args.get(0) instanceof Class) {
            Class<?> type = getArgument(args, 0, Class.class);
            return MethodFinder.findMethod(type, methodToInvoke);
        } else {
            Object invokeOn = getArgument(args, 0, Object.class);
            return MethodFinder.findMethod(invokeOn.getClass(), methodToInvoke);
        }
    }

    /**
     * Uses the same argument layout as findMethod but returns every match from MethodFinder.
     */
    public static List<Method> findMethods(List<Object> args) {
        MethodSpec methodToInvoke = getArgument(args, 1, MethodSpec.class);
        if (args.get(0) instanceof Class) {
            Class<?> type = getArgument(args, 0, Class.class);
            return MethodFinder.findMethods(type, methodToInvoke);
        } else {
            Object invokeOn = getArgument(args, 0, Object.class);
            return MethodFinder.findMethods(invokeOn.getClass(), methodToInvoke);
        }
    }

    /**
     * Returns a fresh builder on each call, for assembling the MethodSpec passed in slot 1.
     */
    public static MethodSpec.Builder createBuilder() {
        return new MethodSpec.Builder();
    }
}
