/*
 * Compares two resolved operand values, trying numeric order first by parsing each value's
 * toString as a BigDecimal. If that fails, it compares strings when both values are Strings and
 * objects otherwise. Subclasses decide which outcome counts as true.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.math.BigDecimal;

 public abstract class ComparisonOperation extends BinaryExpression {

    public ComparisonOperation(Expression left, Expression right, EvalContext context) {
        super(left, right, context);
    }

    @Override
    public final ValueWrapper evaluate(Environment environment, CallContext context) {
        Object leftObject = getLeft().resolve(environment, context).getValue();
        Object rightObject = getRight().resolve(environment, context).getValue();

        int comparison;
        try {
            // Numeric parsing wins over type, so the Strings "10" and "9" compare as 10 > 9 rather
            // than by text, and "2.0" matches "2" because compareTo ignores scale.
            BigDecimal leftNumber = new BigDecimal(leftObject.toString());
            BigDecimal rightNumber = new BigDecimal(rightObject.toString());
            comparison = leftNumber.compareTo(rightNumber);

            return new ValueWrapper(matchesResult(comparison));

        } catch (Exception e) {
            // could be a string or object comparison
        }

        if (leftObject instanceof String &&
                rightObject instanceof String) {
            return new ValueWrapper(compareStrings((String) leftObject,
                    (String) rightObject));
        }

        return new ValueWrapper(compareObjects(leftObject, rightObject));
    }

    abstract boolean compareStrings(String left, String right);

    abstract boolean compareObjects(Object left, Object right);

    /**
     * Checks the result of BigDecimal compareTo
     */
    abstract boolean matchesResult(int comparison);

}
