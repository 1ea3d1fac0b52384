/*
 * Mutable accumulator for one binding definition: it carries the SearchConfig it belongs to, its
 * own FieldScopeStack, and sets of keys, instances and Binding objects. It also has a singleton
 * flag that stays false until asSingleton is called.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashSet;
import java.util.Set;

public final class BindingBuilder<T> {
    private SearchConfig module;
    private FieldScopeStack options;
    private Set<Object> keys;
    private boolean singleton;
    private Set<T> instances;
    private Set<Binding> bindings;

    public BindingBuilder(SearchConfig module) {
        this.module = module;
        this.options = new FieldScopeStack();
        this.keys = new HashSet();
        this.instances = new HashSet();
        this.bindings = new HashSet();
    }

    public final SearchConfig getModule() {
        return this.module;
    }

    public final FieldScopeStack getOptions() {
        return this.options;
    }

    /**
     * Returns the live set, not a copy, so any change made through it changes the builder.
     */
    public final Set<Object> getKeys() {
        return this.keys;
    }

    public final boolean isSingleton() {
        return this.singleton;
    }

    /**
     * Returns this, so it can be chained with other builder calls.
     */
    public final BindingBuilder asSingleton() {
        this.singleton = true;
        return this;
    }

    /**
     * Backed by a HashSet, so an instance equal to one already added is dropped.
     */
    public final void addInstance(T instance) {
        this.instances.add(instance);
    }

    public final Set<T> getInstances() {
        return this.instances;
    }

    public final void addBinding(Binding binding) {
        this.bindings.add(binding);
    }

    public final Set<Binding> getBindings() {
        return this.bindings;
    }
}
