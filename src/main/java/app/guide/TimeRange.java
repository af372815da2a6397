/*
 * An immutable pair of a step count and a timestamp; SeekOffsets multiplies stepCount by the seek
 * step.
 */
package app.guide;

public final class TimeRange {
    public final int stepCount;
    public final long timestamp;

    public static final class Marker {
    }

    public TimeRange(int stepCount, long timestamp) {
        this.stepCount = stepCount;
        this.timestamp = timestamp;
    }
}
