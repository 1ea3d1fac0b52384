/*
 * Static helpers for the reflective searches: a class-name prefix test, and merges of two field or
 * method arrays that keep first-seen order and drop repeats.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Helpers of the reflective field and method searches.
 */
public final class FieldUtils {

    private FieldUtils() {
    }

    /**
     * @param names class-name prefixes; null excludes nothing
     * @return true when the class name starts with one of the prefixes
     */
    public static boolean isExcluded(Class cls, List<String> names) {
        if (names == null) {
            return false;
        }
        String name = cls.getName();
        for (String prefix : names) {
            // Matching is by plain prefix, so the prefix "a.b" also excludes a class named
            // "a.bc.D".
            if (name.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    /**
     * @return the fields of both arrays in order, each once
     */
    public static Field[] mergeFields(Field[] first, Field[] second) {
        // LinkedHashSet keeps insertion order and discards an element already present by equals,
        // so a field found in both arrays keeps its position from first.
        Set<Field> fields = new LinkedHashSet<>(Arrays.asList(first));
        fields.addAll(Arrays.asList(second));
        return fields.toArray(new Field[0]);
    }

    /**
     * @return the methods of both arrays in order, each once
     */
    public static Method[] merge(Method[] first, Method[] second) {
        Set<Method> methods = new LinkedHashSet<>(Arrays.asList(first));
        // Method equality covers declaring class, name and parameter types, so overloads are kept
        // apart.
        methods.addAll(Arrays.asList(second));
        return methods.toArray(new Method[0]);
    }
}
