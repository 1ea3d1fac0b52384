/*
 * Walks objects reflectively for the script functions. The static helpers find fields through the
 * FieldFinder held by ComponentHolder and read or write them, while readField matches a field by
 * name. bind, bindAll and fetch run a depth-first search: search visits an object's fields and
 * offer visits collection and map elements. Both report each binding to the config's listener and
 * keep those the target filter accepts. A fresh identity set per call stops cycles when the config
 * asks for it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;

/**
 * Reflective access for scripts: fields found by criteria or by name, and searches through the
 * object graph under a root that yield the {@link Binding}s a {@link SearchConfig} accepts.
 */
public final class Registry {

    public Registry() {
    }

    /**
     * Reads the first field of cls that meets the criteria, or writes value to it when value is
     * not null. A null target reaches static fields only.
     * @return the value read, or null after a write or when no field fits
     */
    public static Object readOrWriteField(Class cls, Object target, FieldCriteria criteria, Object value) {
        // Only the first field that fits is used, even when several do.
        Field field = ComponentHolder.getInstance().getFieldFinder().findFirstField(cls, criteria);
        if (field == null) {
            return null;
        }
        try {
            // A non-null value selects the write. Only IllegalAccessException is caught, so a
            // target of the wrong type makes set or get throw IllegalArgumentException to the
            // caller.
            if (value != null) {
                field.set(target, value);
                return null;
            }
            return field.get(target);
        } catch (IllegalAccessException e) {
            return null;
        }
    }

    /**
     * @return the values of every field of cls that meets the criteria, read on target
     */
    public static List<Object> readFields(Class cls, Object target, FieldCriteria criteria) {
        List<Object> values = new ArrayList<>();
        // A field that cannot be read adds null, so entries stay in step with the fields found.
        for (Field field : ComponentHolder.getInstance().getFieldFinder().findFields(cls, criteria)) {
            try {
                values.add(field.get(target));
            } catch (IllegalAccessException e) {
                values.add(null);
            }
        }
        return values;
    }

    /**
     * @return the first binding under root that the config accepts, or null
     */
    public final Binding bind(Object root, SearchConfig config) {
        List<Binding> found = new ArrayList<>();
        // firstOnly true makes the search return as soon as one binding is kept.
        search(root, null, 0, config, found, true, newVisitedSet());
        return found.isEmpty() ? null : found.get(0);
    }

    /**
     * @return every binding under root that the config accepts, in the order of the search
     */
    public final List<Binding> bindAll(Object root, SearchConfig config) {
        List<Binding> found = new ArrayList<>();
        search(root, null, 0, config, found, false, newVisitedSet());
        return found;
    }

    /**
     * @return the static field of that name, declared by cls or a superclass, as a string
     */
    public final String resolve(Class cls, String name) {
        return toText(readField(cls, null, name));
    }

    /**
     * @return the field of that name on the object, as a string
     */
    public final String resolve(Object target, String name) {
        // target must not be null, since its class is taken.
        return toText(readField(target.getClass(), target, name));
    }

    /**
     * Follows the field names one after the other from the object.
     * @return the last value as a string, or null when a step finds nothing
     */
    public final String resolveChain(Object target, JSONArray names) {
        Object current = target;
        // Stops once a step yields null. For example, ["a", "b"] on an object whose a is null
        // gives null.
        for (int i = 0; i < names.length() && current != null; i++) {
            current = readField(current.getClass(), current, names.optString(i));
        }
        return toText(current);
    }

    /**
     * @return the static String field of that name, declared by cls or a superclass
     */
    public final String lookup(Class cls, String name) {
        // The cast throws ClassCastException when the field holds anything other than a String or
        // null.
        return (String) readField(cls, null, name);
    }

    /**
     * @param excluded class-name prefixes whose own fields are not read
     * @param depth    how many levels below source the search goes
     * @return the strings held by fields under source
     */
    public final List<String> fetch(Object source, List excluded, int depth) {
        // Only bindings whose value is a String are accepted. excluded and depth go to the
        // builder.
        SearchConfig config = new SearchConfig.Builder().build(new Filter() {
            @Override
            public final boolean matches(Binding binding) {
                return binding.getValue() instanceof String;
            }
        }, excluded, depth);
        List<String> values = new ArrayList<>();
        for (Binding binding : bindAll(source, config)) {
            values.add((String) binding.getValue());
        }
        return values;
    }

    private static Set<Object> newVisitedSet() {
        // Identity-based, so equal but distinct objects are each searched, and only the same
        // instance met again is skipped.
        return Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());
    }

    /**
     * Offers the bindings of value, then searches below each of them. Fields of the root are at
     * level 0, and levels up to config.getMaxDepth() are read.
     * @return true when the search should stop
     */
    private boolean search(Object value, Binding parent, int level, SearchConfig config, List<Binding> found,
                           boolean firstOnly, Set<Object> visited) {
        // Levels past getMaxDepth end the branch. With max depth 1, the root's fields (level 0)
        // and their values' fields (level 1) are read, and nothing deeper.
        if (value == null || level > config.getMaxDepth()) {
            return false;
        }
        // add returns false for an instance already seen, which ends cycles such as two objects
        // that refer to each other.
        if (config.skipsVisited() && !visited.add(value)) {
            return false;
        }
        if (value instanceof Collection) {
            if (config.meetsCollectionLevel(level)) {
                Collection collection = (Collection) value;
                for (Object item : collection) {
                    // Elements are offered at the container's own level, so a collection or map
                    // does not use up a level of depth.
                    if (offer(new ReflectiveBinding(collection, item, parent), item, level, config, found, firstOnly, visited)) {
                        return true;
                    }
                }
            }
            return false;
        }
        if (value instanceof Map) {
            if (config.meetsMapLevel(level)) {
                Map map = (Map) value;
                for (Object item : map.values()) {
                    if (offer(new ReflectiveBinding(map, item, parent), item, level, config, found, firstOnly, visited)) {
                        return true;
                    }
                }
            }
            return false;
        }
        // A superclass depth of 0 reads only the object's own class. getNames is passed through to
        // FieldFinder.
        int superclassLevels = config.getSuperclassDepth(level);
        Field[] fields = FieldFinder.getAllFields(value.getClass(), superclassLevels != 0, superclassLevels, config.getNames());
        for (Field field : fields) {
            // Static fields are skipped at levels where the config does not allow them.
            if (Modifier.isStatic(field.getModifiers()) && !config.meetsStaticLevel(level)) {
                continue;
            }
            try {
                // A field that cannot be made accessible is skipped instead of failing the whole
                // search.
                field.setAccessible(true);
            } catch (RuntimeException e) {
                continue;
            }
            ReflectiveBinding binding = new ReflectiveBinding(field, value, parent);
            // The listener sees every binding reached, matched or not, before the filter runs.
            if (config.getListener() != null) {
                config.getListener().onBinding(binding);
            }
            // A binding is kept only from the minimum level on, but the search still goes below
            // shallower bindings.
            if (config.meetsMinLevel(level) && config.getTarget().matches(binding)) {
                found.add(binding);
                if (firstOnly) {
                    return true;
                }
            }
            // Primitive values have no fields, so only reference-typed fields are followed, one
            // level deeper.
            if (!field.getType().isPrimitive()
                    && search(binding.getValue(), binding, level + 1, config, found, firstOnly, visited)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Offers one element of a collection or map as a field is offered, then searches below it, at
     * the level of the container.
     */
    private boolean offer(ReflectiveBinding binding, Object item, int level, SearchConfig config, List<Binding> found,
                          boolean firstOnly, Set<Object> visited) {
        if (config.getListener() != null) {
            config.getListener().onBinding(binding);
        }
        if (config.meetsMinLevel(level) && config.getTarget().matches(binding)) {
            found.add(binding);
            if (firstOnly) {
                return true;
            }
        }
        // The element itself is searched at the same level as its container.
        return search(item, binding, level, config, found, firstOnly, visited);
    }

    static Object readField(Class cls, Object target, String name) {
        // Searches the class and all its superclasses with no name filter, and returns the first
        // field whose name matches. Any reflection failure, or no match, gives null.
        for (Field field : FieldFinder.getAllFields(cls, true, -1, null)) {
            if (field.getName().equals(name)) {
                try {
                    field.setAccessible(true);
                    return field.get(target);
                } catch (Exception e) {
                    return null;
                }
            }
        }
        return null;
    }

    private static String toText(Object value) {
        // Null stays null instead of becoming the text "null".
        return value != null ? value.toString() : null;
    }
}
