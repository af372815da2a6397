package sources;

import app.route.RouteSource;

import buffers.Ticker;

/** A response body: its readable source, its length (or expiry) and its type marker. */
public abstract class SourceBase {
    public final int kind;

    public SourceBase(int kind) {
        this.kind = kind;
    }

    public abstract long getExpiry();

    public abstract RouteSource getSource();

    public abstract Ticker getTicker();
}
