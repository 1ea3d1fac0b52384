/*
 * Decides whether a binding passes a search: an optional type criterion is checked first, and then
 * an optional script function has the final say. The Builder writes into one matcher, and each of
 * assignableFrom, exactType and instanceOf replaces the earlier criterion, so only the last one
 * counts. build returns that same instance, so builder calls made after build still change the
 * matcher already handed out.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.List;

/**
 * Type-based matcher for bindings.
 * Matches by field type (a binding with no field has none) or value instance, and optionally continues
 * evaluation through a chained {@link ScriptFunction}.
 */
public final class BindingMatcher {

    private TypeCheck criterion;
    private ScriptFunction chained;

    public final boolean matches(Binding binding, Environment environment, CallContext callContext, List<Object> messageParams) {
        // A failed criterion returns false before the chained function is called, so the script
        // never sees a binding the type check rejects.
        if (criterion != null && !criterion.test(binding)) {
            return false;
        }
        if (chained != null) {
            // For example, params [x, y] become [binding, x, y]; add(0, ...) on the empty list is
            // the same as add.
            List<Object> combined = new ArrayList<>(messageParams.size());
            combined.add(0, binding);
            combined.addAll(messageParams);
            // The chained function's result, converted by toBoolean, decides the match.
            return chained.dispatch(environment, callContext, combined).toBoolean();
        }
        // With neither a criterion nor a chain set, every binding matches.
        return true;
    }

    abstract static class TypeCheck {
        private Class targetType;

        TypeCheck(Class clazz) {
            targetType = clazz;
        }

        final Class getType() {
            return targetType;
        }

        abstract boolean test(Binding binding);
    }

    static final class AssignableMatcher extends TypeCheck {
        AssignableMatcher(Class clazz) {
            super(clazz);
        }

        @Override
        public final boolean test(Binding binding) {
            // Accepts the field's type or any of its subtypes, so a String field passes for
            // Object; a binding with no field never matches.
            return binding.getField() != null && getType().isAssignableFrom(binding.getField().getType());
        }
    }

    static final class ExactTypeMatcher extends TypeCheck {
        ExactTypeMatcher(Class clazz) {
            super(clazz);
        }

        @Override
        public final boolean test(Binding binding) {
            // Only the exact declared type passes, so a String field fails against CharSequence.
            return binding.getField() != null && getType().equals(binding.getField().getType());
        }
    }

    static final class InstanceMatcher extends TypeCheck {
        InstanceMatcher(Class clazz) {
            super(clazz);
        }

        @Override
        final boolean test(Binding binding) {
            // Tests the runtime value rather than the field; a null value never matches, because
            // isInstance(null) is false.
            return getType().isInstance(binding.getValue());
        }
    }

    public static final class Builder {

        /**
         * Each builder holds one matcher, and build hands out that instance.
         */
        private BindingMatcher matcher = new BindingMatcher();

        public final Builder assignableFrom(Class clazz) {
            matcher.criterion = new AssignableMatcher(clazz);
            return this;
        }

        public final Builder exactType(Class clazz) {
            matcher.criterion = new ExactTypeMatcher(clazz);
            return this;
        }

        public final Builder instanceOf(Class clazz) {
            matcher.criterion = new InstanceMatcher(clazz);
            return this;
        }

        public final Builder chain(ScriptFunction chain) {
            matcher.chained = chain;
            return this;
        }

        public final BindingMatcher build() {
            return matcher;
        }
    }
}
