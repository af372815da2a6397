package session;

/** A stored playback point: what was played, when, and how far. */
public final class DialogState {
    public int id;
    public int kind;
    public long startTime;
    public int hour;
    public int minute;
    public int second;
    public long duration;
    public long offset;
    public long position;
    public long length;
}
