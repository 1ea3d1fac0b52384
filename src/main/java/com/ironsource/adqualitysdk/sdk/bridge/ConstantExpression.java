/*
 * Expression node that evaluates to its fixed value, whatever the environment or call context.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Expression node holding a constant value.
 */
public class ConstantExpression<T> extends Expression
{
    private T value;

    public ConstantExpression(T value, EvalContext context)
    {
        super(context);
        this.value = value;
    }

    @Override
    public final ValueWrapper evaluate(Environment environment, CallContext callContext)
    {
        // A new wrapper is made on every evaluation, so a caller that marks or changes it does not
        // affect later evaluations.
        return new ValueWrapper(value);
    }

    @Override
    public String toString()
    {
        return String.valueOf(value);
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        // Because the classes are compared, a subclass instance is never equal to a plain one,
        // even with the same value.
        if (obj == null || getClass() != obj.getClass())
        {
            return false;
        }

        ConstantExpression<?> other = (ConstantExpression<?>) obj;
        // Two null constants are equal and both hash to 0, which keeps equals consistent with
        // hashCode.
        return value != null ? value.equals(other.value) : other.value == null;
    }

    @Override
    public int hashCode()
    {
        return value != null ? value.hashCode() : 0;
    }
}
