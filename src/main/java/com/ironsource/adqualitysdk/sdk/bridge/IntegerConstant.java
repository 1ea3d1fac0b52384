/*
 * Literal expression node that carries an Integer value through ConstantExpression.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Constant value for int.
 */
public final class IntegerConstant extends ConstantExpression<Integer> {

    public IntegerConstant(final Integer value, final EvalContext context) {
        super(value, context);
    }
}
