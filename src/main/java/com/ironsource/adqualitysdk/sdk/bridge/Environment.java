/*
 * Chained name-to-value scopes for a script interpreter. Each Environment owns a map and points to
 * its parent, and lookups and assignments walk outward until they reach a scope that declares the
 * name. Declaring a name stores null, so a declaration is marked by containsKey, not by the value.
 * getData follows the parents to the root.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Variable scope of a running script: names declared here, then the parent scopes.
 */
public final class Environment {
    private final Map<String, Object> values;
    private final Environment parent;

    public Environment(Environment parent) {
        this(null, parent);
    }

    public Environment(Map<String, Object> values, Environment parent) {
        // A map passed in is used directly, not copied, so later writes through this scope also
        // change the caller's map.
        this.values = values != null ? values : new HashMap<String, Object>();
        this.parent = parent;
    }

    /**
     * @return the value of the nearest scope declaring the name
     * @throws IllegalArgumentException when no scope declares it
     */
    public final Object lookup(String name) {
        Environment scope = find(name);
        if (scope == null) {
            // A name declared with the value null is found and returns null; only a name absent
            // from every scope throws.
            throw new IllegalArgumentException(name);
        }
        return scope.values.get(name);
    }

    /**
     * Declares the names in this scope.
     */
    public final void addNames(List<String> names) {
        for (String name : names) {
            // Existing names keep their value and only new names are added as null, so declaring a
            // name again does not reset it.
            if (!this.values.containsKey(name)) {
                this.values.put(name, null);
            }
        }
    }

    /**
     * Assigns the nearest scope declaring the name, or this one when none does.
     */
    public final void put(String name, Object value) {
        Environment scope = find(name);
        if (scope == null) {
            // An undeclared name is created in this innermost scope, not in the root.
            scope = this;
        }
        scope.values.put(name, value);
    }

    /**
     * @return the root scope
     */
    public final Environment getData() {
        Environment scope = this;
        while (scope.parent != null) {
            scope = scope.parent;
        }
        return scope;
    }

    /**
     * Returns the first scope, from this one outward, whose map contains the key, or null at the
     * end of the chain.
     */
    private Environment find(String name) {
        Environment scope = this;
        while (scope != null) {
            if (scope.values.containsKey(name)) {
                return scope;
            }
            scope = scope.parent;
        }
        return null;
    }
}
