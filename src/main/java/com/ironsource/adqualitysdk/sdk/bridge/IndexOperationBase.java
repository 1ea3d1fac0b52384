/*
 * Abstract expression holding an index expression and a target expression. Both are fixed by the
 * constructor and read through final getters; subclasses supply the evaluation.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Node reading one element of a target by an index.
 */
public abstract class IndexOperationBase extends Expression {

    private Expression index;
    private Expression target;

    public IndexOperationBase(Expression index, Expression target, EvalContext context) {
        super(context);
        this.index = index;
        this.target = target;
    }

    public final Expression getIndex() {
        return index;
    }

    public final Expression getTarget() {
        return target;
    }
}
