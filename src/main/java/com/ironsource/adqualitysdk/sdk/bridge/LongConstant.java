/*
 * Literal expression node that carries a Long value through ConstantExpression.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Constant value for long.
 */
public final class LongConstant extends ConstantExpression<Long> {

    public LongConstant(final Long value, final EvalContext context) {
        super(value, context);
    }
}
