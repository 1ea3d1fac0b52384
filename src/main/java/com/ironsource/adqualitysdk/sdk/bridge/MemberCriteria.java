/*
 * Holds filter settings for class members: a required and an excluded modifier bit mask, plus
 * whether superclasses are searched and how many levels deep, all read through final getters.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public abstract class MemberCriteria extends ArgumentHelper {
    protected int superclassDepth;
    protected boolean includeSuperclasses;
    protected int requiredModifiers;
    protected int excludedModifiers;

    public abstract static class BuilderBase extends ArgumentHelper {
    }

    /**
     * Puts every setting back to the state of a fresh instance, with both masks zero and
     * superclass search off, so a reused subclass instance starts clean.
     */
    protected void reset() {
        this.requiredModifiers = 0;
        this.excludedModifiers = 0;
        this.includeSuperclasses = false;
        this.superclassDepth = 0;
    }

    public final int getExcludedModifiers() {
        return this.excludedModifiers;
    }

    public final int getRequiredModifiers() {
        return this.requiredModifiers;
    }

    public final boolean includesSuperclasses() {
        return this.includeSuperclasses;
    }

    public final int getSuperclassDepth() {
        return this.superclassDepth;
    }
}
