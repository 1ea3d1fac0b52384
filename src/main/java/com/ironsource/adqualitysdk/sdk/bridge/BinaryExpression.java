/*
 * The base for two-operand nodes: it keeps both operands for subclasses behind getters and leaves
 * evaluation and the operator text to them.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Node with a left and a right operand.
 */
public abstract class BinaryExpression extends Expression {

    private Expression left;
    private Expression right;

    public BinaryExpression(Expression left, Expression right, EvalContext context) {
        super(context);
        this.left = left;
        this.right = right;
    }

    public final Expression getLeft() {
        return left;
    }

    public final Expression getRight() {
        return right;
    }

    /**
     * @return the operator text
     */
    public abstract String getLabel();
}
