package app.core;

/** A stored entry with the time it was made (ms, offset clock). */
public final class TimedEntry {
    public long timestamp;
}
