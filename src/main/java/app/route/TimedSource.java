/*
 * SourceBase subclass that holds a RouteSource, an expiry value and a ticker, set once in the
 * constructor and returned by the overridden getters.
 */
package app.route;

import buffers.Ticker;
import buffers.TickerBase;

import sources.SourceBase;

public final class TimedSource extends SourceBase {
    public final long expiry;
    public final Ticker ticker;
    public final RouteSource source;

    @Override
    public final long getExpiry() {
        return this.expiry;
    }

    @Override
    public final RouteSource getSource() {
        return this.source;
    }

    @Override
    public final Ticker getTicker() {
        return this.ticker;
    }

    public TimedSource(RouteSource source, long expiry, TickerBase ticker) {
        super(1);
        this.source = source;
        this.expiry = expiry;
        // The TickerBase argument is stored in a Ticker field, so TickerBase must be assignable to
        // Ticker.
        this.ticker = ticker;
    }
}
