/*
 * Turns positional argument lists into lookups on the field finder held by the ComponentHolder
 * singleton. Each method reads a target class (or an object whose runtime class is used) and a
 * criteria, type or name from fixed slots via getArgument, which throws ClassCastException on a
 * mismatch. The values are then passed on unchanged.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class FieldLookup extends ArgumentHelper {

    /**
     * Expects a Class at slot 0 and a FieldCriteria at slot 1, and returns the first field the
     * finder matches.
     */
    public static Field findField(List<Object> args) {
        Class<?> type = getArgument(args, 0, Class.class);
        FieldCriteria field = getArgument(args, 1, FieldCriteria.class);
        return ComponentHolder.getInstance().getFieldFinder().findFirstField(type, field);
    }

    /**
     * Slot 0 decides the mode. An object lists every field of its runtime class, a Class with a
     * second argument filters by the criteria in slot 1, and a lone Class yields an empty list.
     */
    public static List<Field> findFields(List<Object> args) {
        boolean withHiddenOrCriteria = false;
        if (!(args.get(0) instanceof Class)) {
            Object object = getArgument(args, 0, Object.class);
            // The superclass flag is optional; with a single argument it defaults to false.
            boolean includeSuperclasses = args.size() > 1
                    && getArgument(args, 1, Boolean.class);

            ComponentHolder.getInstance().getFieldFinder();
            Field[] allFields = FieldFinder.getAllFields(object.getClass(), includeSuperclasses, -1, null);

            // A null array from the finder becomes an empty list, while Arrays.asList gives a
            // fixed-size view that callers cannot add to.
            return allFields != null ? Arrays.asList(allFields) : new ArrayList<Field>();
        } else if (args.size() > 1) {
            withHiddenOrCriteria = true;
        }
        if (withHiddenOrCriteria) {
            Class<?> type = getArgument(args, 0, Class.class);
            FieldCriteria field = getArgument(args, 1, FieldCriteria.class);
            return ComponentHolder.getInstance().getFieldFinder().findFields(type, field);
        }
        return new ArrayList<>();
    }

    /**
     * Slot 1 picks the search: a Class looks for a field of that type, and anything else must be a
     * FieldCriteria. When slot 0 is an object rather than a Class, slot 1 must be a Class and the
     * object's runtime class is searched.
     */
    public static Field findFieldOfType(List<Object> args) {
        if (args.get(0) instanceof Class) {
            Class<?> type = getArgument(args, 0, Class.class);
            if (args.get(1) instanceof Class) {
                Class<?> field = getArgument(args, 1, Class.class);
                return ComponentHolder.getInstance().getFieldFinder().findFieldByType(type, field);
            } else {
                FieldCriteria field = getArgument(args, 1, FieldCriteria.class);
                return ComponentHolder.getInstance().getFieldFinder().findFirstField(type, field);
            }
        }
        Object searchIn = getArgument(args, 0, Object.class);
        Class<?> fieldType = getArgument(args, 1, Class.class);
        return ComponentHolder.getInstance().getFieldFinder().findFieldByType(searchIn.getClass(), fieldType);
    }

    /**
     * Expects a Class at slot 0 and a String at slot 1, and passes both to the finder's name-based
     * lookup.
     */
    public static Field findFieldByName(List<Object> args) {
        Class<?> type = getArgument(args, 0, Class.class);
        String field = getArgument(args, 1, String.class);
        return ComponentHolder.getInstance().getFieldFinder().findFieldByTypeName(type, field);
    }

    public static FieldCriteria.Builder getFieldCache() {
        ComponentHolder.getInstance().getFieldFinder();
        // The builder comes from the static FieldFinder factory, not from the finder instance
        // fetched above.
        return FieldFinder.newCriteriaBuilder();
    }
}
