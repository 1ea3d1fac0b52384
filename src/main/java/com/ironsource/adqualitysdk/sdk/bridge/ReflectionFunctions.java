/*
 * Entry points that unpack a script's argument list by position and type through the inherited
 * getArgument and subList, then hand the work to Registry. The field functions accept several
 * shapes, told apart by list length and by whether the first item is a Class. The invoke functions
 * take a root object, a BridgeSession and extra matcher arguments, and search below the root for
 * bindings the session's matcher accepts. resolveName reads one named field or a chain of them as
 * text.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public final class ReflectionFunctions extends ArgumentHelper {

    public static BridgeSession.Dispatcher createArgsHolder(List<Object> args) {
        List argumentArray = getArgument(args, 0, List.class);
        // The Integer is unboxed, so a null second item throws NullPointerException.
        int argsSize = getArgument(args, 1, Integer.class);
        return new BridgeSession.Dispatcher(argumentArray, argsSize);
    }

    /**
     * Reads or writes one field chosen by FieldCriteria. With 2 items the shape is (Class,
     * criteria) or (object, criteria). With 3 it is (Class, criteria, value), (Class, target,
     * criteria) or (object, criteria, value), and with 4 it is (Class, target, criteria, value). A
     * null value means read, so this path can never set a field to null.
     */
    public static Object buildInvocation(List<Object> args) {
        FieldCriteria field;
        Class<?> fieldName;
        Object invokeOn = null;
        Object object = null;
        switch (args.size()) {
            case 2:
                // A Class first names the declaring class directly. Any other first item is the
                // target, and its runtime class is searched.
                if (args.get(0) instanceof Class) {
                    fieldName = getArgument(args, 0, Class.class);
                    field = getArgument(args, 1, FieldCriteria.class);
                } else {
                    invokeOn = getArgument(args, 0, Object.class);
                    fieldName = invokeOn != null ? invokeOn.getClass() : null;
                    field = getArgument(args, 1, FieldCriteria.class);
                }
                break;
            case 3:
                if (args.get(0) instanceof Class) {
                    Class<?> type = getArgument(args, 0, Class.class);
                    // With three items and a Class first, the second item's type separates a
                    // static write from a read on an explicit target.
                    if (args.get(1) instanceof FieldCriteria) {
                        field = getArgument(args, 1, FieldCriteria.class);
                        object = getArgument(args, 2, Object.class);
                        fieldName = type;
                    } else {
                        invokeOn = getArgument(args, 1, Object.class);
                        field = getArgument(args, 2, FieldCriteria.class);
                        fieldName = type;
                    }
                } else {
                    invokeOn = getArgument(args, 0, Object.class);
                    fieldName = invokeOn != null ? invokeOn.getClass() : null;
                    field = getArgument(args, 1, FieldCriteria.class);
                    object = getArgument(args, 2, Object.class);
                }
                break;
            case 4:
                Class<?> type2 = getArgument(args, 0, Class.class);
                invokeOn = getArgument(args, 1, Object.class);
                field = getArgument(args, 2, FieldCriteria.class);
                object = getArgument(args, 3, Object.class);
                fieldName = type2;
                break;
            default:
                // Any other size passes a null class and null criteria on.
                fieldName = null;
                field = null;
                break;
        }
        ComponentHolder.getInstance().getRegistry();
        return Registry.readOrWriteField(fieldName, invokeOn, field, object);
    }

    /**
     * Same shapes as buildInvocation without the trailing value, so it only reads. It returns one
     * entry per matching field.
     */
    public static List<Object> buildArgs(List<Object> args) {
        FieldCriteria field;
        Class<?> fieldName;
        Object invokeOn = null;
        switch (args.size()) {
            case 2:
                if (args.get(0) instanceof Class) {
                    fieldName = getArgument(args, 0, Class.class);
                } else {
                    invokeOn = getArgument(args, 0, Object.class);
                    fieldName = invokeOn != null ? invokeOn.getClass() : null;
                }
                field = getArgument(args, 1, FieldCriteria.class);
                break;
            case 3:
                if (args.get(0) instanceof Class) {
                    Class<?> type = getArgument(args, 0, Class.class);
                    if (args.get(1) instanceof FieldCriteria) {
                        field = getArgument(args, 1, FieldCriteria.class);
                        fieldName = type;
                    } else {
                        invokeOn = getArgument(args, 1, Object.class);
                        field = getArgument(args, 2, FieldCriteria.class);
                        fieldName = type;
                    }
                } else {
                    invokeOn = getArgument(args, 0, Object.class);
                    fieldName = invokeOn != null ? invokeOn.getClass() : null;
                    field = getArgument(args, 1, FieldCriteria.class);
                }
                break;
            default:
                fieldName = null;
                field = null;
                break;
        }
        ComponentHolder.getInstance().getRegistry();
        return Registry.readFields(fieldName, invokeOn, field);
    }

    /**
     * invokeArgs holds the root object, then the BridgeSession, then extra arguments handed to the
     * matcher for each candidate. Returns the first binding accepted, or null when the session is
     * missing or nothing matches.
     */
    public final <T> Binding<T> invokeOne(final Environment preflight, final CallContext tag, List<Object> invokeArgs) {
        Object object = getArgument(invokeArgs, 0, Object.class);
        BridgeSession argsHolder = getArgument(invokeArgs, 1, BridgeSession.class);
        List<Object> args = subList(invokeArgs, 2);
        if (argsHolder != null) {
            // The anonymous Filter copies the captured values into its own fields, then defers
            // every match to the session's matcher with the environment, call context and extra
            // arguments.
            SearchConfig criteria = argsHolder.createHandler(new Filter() {

                private BridgeSession field;
                private Environment field2;
                private CallContext field3;
                private List field4;

                {
                    this.field = argsHolder;
                    this.field2 = preflight;
                    this.field3 = tag;
                    this.field4 = args;
                }

                @Override
                public final boolean matches(Binding binding) {
                    return this.field.getMatcher().matches(binding, this.field2, this.field3, this.field4);
                }
            });
            // Registry.bind stops the search at the first binding the wrapped filter accepts.
            return ComponentHolder.getInstance().getRegistry().bind(object, criteria);
        }
        return null;
    }

    public final Object invokeForValue(final Environment preflight, final CallContext tag, List<Object> invokeArgs) {
        Binding result = invokeOne(preflight, tag, invokeArgs);
        // No binding and a binding whose value is null both give null.
        return result != null ? result.getValue() : null;
    }

    /**
     * Same unpacking as invokeOne, but collects every accepted binding in search order. A missing
     * session gives null, not an empty list.
     */
    public final List<Binding> invokeAll(final Environment preflight, final CallContext tag, List<Object> invokeArgs) {
        Object object = getArgument(invokeArgs, 0, Object.class);
        BridgeSession argsHolder = getArgument(invokeArgs, 1, BridgeSession.class);
        List<Object> args = subList(invokeArgs, 2);
        if (argsHolder != null) {
            SearchConfig criteria = argsHolder.createHandler(new Filter() {

                private BridgeSession field;
                private Environment field2;
                private CallContext field3;
                private List field4;

                {
                    this.field = argsHolder;
                    this.field2 = preflight;
                    this.field3 = tag;
                    this.field4 = args;
                }

                @Override
                public final boolean matches(Binding binding) {
                    return this.field.getMatcher().matches(binding, this.field2, this.field3, this.field4);
                }
            });
            return ComponentHolder.getInstance().getRegistry().bindAll(object, criteria);
        }
        return null;
    }

    public final List<Object> invokeAllValues(final Environment preflight, final CallContext tag, List<Object> invokeArgs) {
        List<Object> result = new ArrayList<>();
        // A null from invokeAll becomes an empty list, so this never returns null, and null
        // entries are skipped.
        List<Binding> results = invokeAll(preflight, tag, invokeArgs);
        if (results == null)
            return result;
        for (Binding res : results)
            if (res!=null)
                result.add(res.getValue());
        return result;
    }

    /**
     * args[0] is a Class for a static field, or an instance otherwise. For an instance, args[1] is
     * a List or JSONArray of field names followed in turn, or one name. For example, (obj, ["a",
     * "b"]) gives the text of obj.a.b.
     */
    public static String resolveName(List<Object> args) {
        String resolved;
        if (args.get(0) instanceof Class) {
            Class<?> type = getArgument(args, 0, Class.class);
            String methodName = getArgument(args, 1, String.class);
            resolved = ComponentHolder.getInstance().getRegistry().resolve(type, methodName);
        } else {
            Object instance = getArgument(args, 0, Object.class);
            if(args.get(1) instanceof List){
                // Converting a List to a JSONArray lets both list forms share resolveChain.
                JSONArray jsonArray = new JSONArray(getArgument(args, 1, List.class));
                resolved = ComponentHolder.getInstance().getRegistry().resolveChain(instance, jsonArray);
            }else {
                if (args.get(1) instanceof JSONArray) {
                    JSONArray invokeOrder = getArgument(args, 1, JSONArray.class);
                    resolved = ComponentHolder.getInstance().getRegistry().resolveChain(instance, invokeOrder);
                } else {
                    String methodName = getArgument(args, 1, String.class);
                    resolved = ComponentHolder.getInstance().getRegistry().resolve(instance, methodName);
                }
            }
        }

        return resolved;
    }

}
