package subtitle;

import java.util.List;

/** Subtitle cues by time: the event times and the cues showing at a time. */
public interface Subtitle {
    int findIndex(long time);

    long getLongAt(int index);

    List findItems(long time);

    int size();
}
