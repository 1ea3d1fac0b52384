/*
 * Resolves the right-hand side, stores its raw value under the variable's name in the environment,
 * and returns the resolved wrapper, so the assignment can itself be used as a value.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Assignment node, ie. name = value. Its value is the assigned one.
 */
public final class AssignExpression extends Expression {

    private VariableExpression item;
    private Expression value;

    public AssignExpression(VariableExpression item, Expression value, EvalContext context) {
        super(context);
        this.item = item;
        this.value = value;
    }

    public final VariableExpression getItem() {
        return item;
    }

    @Override
    public final ValueWrapper evaluate(Environment environment, CallContext context) {
        // The value is resolved before it is stored, so a = a + 1 reads the old value of a.
        ValueWrapper result = value.resolve(environment, context);
        environment.put(item.getName(), result.getValue());
        return result;
    }

    @Override
    public final String toString() {
        return item + " = " + value;
    }
}
