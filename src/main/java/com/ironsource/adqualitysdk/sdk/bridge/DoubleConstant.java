/*
 * Literal expression node that carries a Double value through ConstantExpression.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Constant value for double.
 */
public final class DoubleConstant extends ConstantExpression<Double> {

    public DoubleConstant(final Double value, final EvalContext context) {
        super(value, context);
    }
}
