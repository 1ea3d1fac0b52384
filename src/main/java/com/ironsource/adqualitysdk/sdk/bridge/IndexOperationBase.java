package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Node reading one element of a target by an index.
 */
public abstract class IndexOperationBase extends Link {

    private Link index;
    private Link target;

    public IndexOperationBase(Link index, Link target, EvalContext context) {
        super(context);
        this.index = index;
        this.target = target;
    }

    public final Link getIndex() {
        return index;
    }

    public final Link getTarget() {
        return target;
    }
}
