/*
 * Reads a variable, passes its int value minus one to environment.put under the variable's name,
 * and returns the value read before the change, so x = 5 yields 5 and stores 4.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 Post Decrement Operation, ie. x--; (always int)
 **/

public final class PostDecrementOperation extends Expression {

    private VariableExpression variableExpression;

    public PostDecrementOperation(VariableExpression variableExpression, EvalContext context) {
        super(context);

        this.variableExpression = variableExpression;
    }

    @Override
    public final ValueWrapper evaluate(Environment environment, CallContext context) {
        ValueWrapper value = variableExpression.resolve(environment, context);

        Number number = value.toNumber();
        // intValue truncates first, so 2.7 becomes 1, and Integer.MIN_VALUE wraps to
        // Integer.MAX_VALUE.
        int nextNumber = number.intValue() - 1;

        environment.put(variableExpression.getName(), nextNumber);

        return value;
    }
}
