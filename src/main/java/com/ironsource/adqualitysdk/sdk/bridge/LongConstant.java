package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Constant value for long.
 */
public final class LongConstant extends ValueWrapper2<Long> {

    public LongConstant(final Long value, final EvalContext context) {
        super(value, context);
    }
}
