package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Constant value for int.
 */
public final class IntegerConstant extends ValueWrapper2<Integer> {

    public IntegerConstant(final Integer value, final EvalContext context) {
        super(value, context);
    }
}
