package captions;

import java.util.List;

/** Subtitle events by time: the index of the next event, its time, and the cues at a time. */
public interface CueTimeline {
    int findIndex(long time);

    long getValue(int index);

    List getItems(long time);
}
