/*
 * Both hooks reduce the operands to one compareTo result and let matchesResult decide, so a
 * subclass only chooses which signs count.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Ordering comparison: strings and other comparable values are ordered by compareTo, and the
 * subclass tells which results hold.
 */
public abstract class OrderingOperation extends ComparisonOperation {

    public OrderingOperation(Expression left, Expression right, EvalContext context) {
        super(left, right, context);
    }

    @Override
    final boolean compareStrings(String left, String right) {
        return matchesResult(left.compareTo(right));
    }

    @Override
    @SuppressWarnings("unchecked")
    final boolean compareObjects(Object left, Object right) {
        // A left operand that is not Comparable never matches. A right operand of an unrelated
        // type makes compareTo throw ClassCastException.
        if (!(left instanceof Comparable)) {
            return false;
        }
        return matchesResult(((Comparable<Object>) left).compareTo(right));
    }
}
