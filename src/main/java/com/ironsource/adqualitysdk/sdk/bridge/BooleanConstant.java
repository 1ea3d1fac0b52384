/*
 * Literal expression node that carries a Boolean value through ConstantExpression.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Constant value for boolean.
 */
public final class BooleanConstant extends ConstantExpression<Boolean> {

    public BooleanConstant(final Boolean value, final EvalContext context) {
        super(value, context);
    }
}
