/*
 * Immutable pair of a source name and an integer level, created only through create. toString
 * joins the two with a colon; for example, source "a" and level 3 give "a:3".
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Source position of a node: the script it came from and its line.
 */
public final class EvalContext {

    private final String source;
    private final int level;

    private EvalContext(String source, int level) {
        this.source = source;
        this.level = level;
    }

    public static EvalContext create(String source, int level) {
        return new EvalContext(source, level);
    }

    public final int getLevel() {
        return level;
    }

    @Override
    public final String toString() {
        return source + ":" + level;
    }
}
