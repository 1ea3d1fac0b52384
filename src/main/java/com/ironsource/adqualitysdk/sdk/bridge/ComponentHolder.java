/*
 * Lazily creates one holder that owns a single FieldFinder and a single Registry, so every caller
 * shares them; reset discards the holder.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class ComponentHolder {
    /**
     * Created by the first getInstance call and cleared by reset; guarded by the class lock.
     */
    private static ComponentHolder instance;
    private final FieldFinder fieldFinder = new FieldFinder();
    private final Registry registry = new Registry();

    private ComponentHolder() {
    }

    /**
     * The synchronized modifier and the inner block both lock ComponentHolder.class, so between
     * resets only one holder is ever created, even with concurrent callers.
     */
    public static synchronized ComponentHolder getInstance() {
        ComponentHolder componentHolder;
        synchronized (ComponentHolder.class) {
            if (instance == null) {
                instance = new ComponentHolder();
            }
            componentHolder = instance;
        }
        return componentHolder;
    }

    public final FieldFinder getFieldFinder() {
        return this.fieldFinder;
    }

    public final Registry getRegistry() {
        return this.registry;
    }

    /**
     * Holders obtained earlier keep their old field finder and registry. The next getInstance builds
     * fresh ones.
     */
    public static synchronized void reset() {
        synchronized (ComponentHolder.class) {
            instance = null;
        }
    }
}
