package app.core;

/** A span of time in milliseconds: a timeout, a countdown shown as progress, or a time shift. */
public final class RefreshInterval {
    public final long millis;

    public RefreshInterval(long millis) {
        this.millis = millis;
    }
}
