package segments;

import chunks.SegmentRange;

/** A media track split into segments: times, indices and lengths. */
public interface SegmentLookup {
    long clampTime(int index, long time);

    long getMaxWait(long first, long second);

    long getDelta(long first, long second);

    long getDuration(long first, long second);

    long getEnd(long first, long second);

    long getLastTime();

    long getOffset(int index);

    long getOffsetTime(long time);

    SegmentRange getTrack(long time);

    long getStart(long first, long second);

    long getSpeed(long time);

    int getIndex(long time);

    int compare(long first, long second);
}
