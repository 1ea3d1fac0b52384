/*
 * Value holder for a width and height paired with a start and end time. There are no setters, so
 * values are fixed at construction, and the no-argument constructor leaves all four at zero.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class Bounds {
    private int width;
    private int height;
    private long startTime;
    private long endTime;

    public Bounds() {
    }

    public Bounds(int width, int height, long startTime, long endTime) {
        this.width = width;
        this.height = height;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public final int getWidth() {
        return this.width;
    }

    public final int getHeight() {
        return this.height;
    }

    public final long getStartTime() {
        return this.startTime;
    }

    public final long getEndTime() {
        return this.endTime;
    }
}
