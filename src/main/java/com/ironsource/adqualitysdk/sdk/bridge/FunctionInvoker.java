/*
 * invoke resolves a name in two stages: the reflective table first and a MessageHandler verb
 * second. When neither applies it throws IllegalArgumentException carrying the name. load fills
 * the table lazily on first use. getTarget builds library objects for instance methods on demand
 * and keeps them for reuse, while static methods get no target. Both maps are read and written
 * only under the invoker's monitor.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Table of the builtin functions a script can call: each name is a public method of one of the
 * function libraries, called by reflection with the running CallContext, the argument list and
 * the calling scope passed to whichever of those parameters it declares. Any other name is a verb
 * on the first argument when that is a {@link MessageHandler}.
 */
public final class FunctionInvoker {
    /**
     * Order decides clashes: when two libraries declare the same public name, the class listed
     * earlier keeps it.
     */
    private static final Class[] LIBRARIES = {
            AndroidFunctions.class, ThreadFunctions.class, BridgeFunctions.class, ReflectionFunctions.class,
            FieldLookup.class, JsonFunctions.class, ListFunctions.class, ListenerBridge.class,
            LogReporter.class, MethodLookup.class, StringFunctions.class, ViewFunctions.class
    };

    private final Map<String, Method> methods = new HashMap<>();
    /**
     * Holds one instance per library class, built with its no-argument constructor the first time
     * one of its instance methods is called.
     */
    private final Map<Class, Object> instances = new HashMap<>();

    /**
     * Fills the table once; a name already taken keeps its first method.
     */
    public final synchronized void load() {
        if (!this.methods.isEmpty()) {
            return;
        }
        for (Class library : LIBRARIES) {
            for (Method method : library.getDeclaredMethods()) {
                // Overloads collapse to whichever one getDeclaredMethods lists first, and that
                // order is not specified.
                if (Modifier.isPublic(method.getModifiers()) && !method.isSynthetic()
                        && !this.methods.containsKey(method.getName())) {
                    this.methods.put(method.getName(), method);
                }
            }
        }
    }

    public final Object invoke(CallContext context, String name, List<Object> arguments, Environment environment) {
        load();
        Method method;
        synchronized (this) {
            method = this.methods.get(name);
        }
        // The handler is removed from the arguments, and subList passes the rest as a view of the
        // same list, not a copy.
        if (method == null && !arguments.isEmpty() && arguments.get(0) instanceof MessageHandler) {
            return ((MessageHandler) arguments.get(0)).handle(name, arguments.subList(1, arguments.size()),
                    context.getResponder());
        }
        if (method == null) {
            throw new IllegalArgumentException(name);
        }
        Class[] types = method.getParameterTypes();
        Object[] values = new Object[types.length];
        // Parameters of any other type receive null, and a method declaring two List parameters
        // gets the same list in both.
        for (int i = 0; i < types.length; i++) {
            if (types[i] == CallContext.class) {
                values[i] = context;
            } else if (types[i] == Environment.class) {
                values[i] = environment;
            } else if (types[i] == List.class) {
                values[i] = arguments;
            }
        }
        try {
            return method.invoke(getTarget(method), values);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private synchronized Object getTarget(Method method) {
        if (Modifier.isStatic(method.getModifiers())) {
            return null;
        }
        Class library = method.getDeclaringClass();
        Object instance = this.instances.get(library);
        if (instance == null) {
            try {
                instance = library.getDeclaredConstructor().newInstance();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            this.instances.put(library, instance);
        }
        return instance;
    }
}
