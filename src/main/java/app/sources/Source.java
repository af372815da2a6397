package app.sources;

/** One stream source of a channel; the lowest priority is tried first. */
public final class Source {
    public final String url;
    public final int priority;

    public Source(String url, int priority) {
        this.url = url;
        this.priority = priority;
    }
}
