/*
 * Evaluates a binary arithmetic expression: the left operand is resolved before the right, each is
 * converted with toNumber, and the subclass's apply computes the number that gets wrapped.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

 public abstract class ArithmeticOperation extends BinaryExpression {

    public ArithmeticOperation(Expression left, Expression right, EvalContext context) {
        super(left, right, context);
    }

    @Override
    public final ValueWrapper evaluate(Environment environment, CallContext context) {
        Number left = getLeft().resolve(environment, context).toNumber();
        Number right = getRight().resolve(environment, context).toNumber();

        return new ValueWrapper(apply(left, right));
    }

    public abstract Number apply(Number left, Number right);
}
