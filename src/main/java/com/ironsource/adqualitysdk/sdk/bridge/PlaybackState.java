package com.ironsource.adqualitysdk.sdk.bridge;

public abstract class PlaybackState extends ArgumentHelper {
    protected int offset;
    protected boolean finished;
    protected int length;
    protected int position;

    public abstract static class Node extends ArgumentHelper {
    }

    protected void reset() {
        this.length = 0;
        this.position = 0;
        this.finished = false;
        this.offset = 0;
    }

    public final int getExcludedModifiers() {
        return this.position;
    }

    public final int getRequiredModifiers() {
        return this.length;
    }

    public final boolean isFinished() {
        return this.finished;
    }

    public final int getOffset() {
        return this.offset;
    }
}
