package app.epg2;

import app.cache.io.ConfigHolder;

/**
 * Filter of one channel's loaded programmes (BatchLoader): keeps those that end after cutoff,
 * the oldest time the guide keeps for the channel.
 */
public final class SourceFactoryF implements Z4.l_2<ConfigHolder, Boolean> {
    public final long cutoff;
    public final GuideSettings settings;

    public SourceFactoryF(long cutoff, GuideSettings settings) {
        this.cutoff = cutoff;
        this.settings = settings;
    }

    @Override
    public Boolean b(ConfigHolder program) {
        return program.end > cutoff;
    }
}
