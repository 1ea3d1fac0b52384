package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Node with a left and a right operand.
 */
public abstract class BinaryExpression extends Link {

    private Link left;
    private Link right;

    public BinaryExpression(Link left, Link right, EvalContext context) {
        super(context);
        this.left = left;
        this.right = right;
    }

    public final Link getLeft() {
        return left;
    }

    public final Link getRight() {
        return right;
    }

    /**
     * @return the operator text
     */
    public abstract String getLabel();
}
