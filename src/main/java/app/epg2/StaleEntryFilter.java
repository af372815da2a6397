/*
 * Predicate over ConfigHolder entries that is true when an entry's lastUpdate is at or after the
 * given since time, or its expiry reaches the GuideSettings expiresAt read at call time.
 */
package app.epg2;

import app.cache.io.ConfigHolder;

public final class StaleEntryFilter implements Z4.l_2 {
    public final long since;
    public final GuideSettings state;

    public StaleEntryFilter(long j, GuideSettings mediaResolver) {
        this.since = j;
        this.state = mediaResolver;
    }

    @Override
    public final Object b(Object obj) {
        ConfigHolder it = (ConfigHolder) obj;
        return it.lastUpdate >= this.since || it.expiry >= this.state.expiresAt;
    }
}
