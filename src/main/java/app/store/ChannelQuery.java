package app.store;

import app.prefs.ChannelSource;

/**
 * Which stored settings a backup takes: every one that is not internal, and with full set the
 * internal ones too.
 */
public final class ChannelQuery implements Z4.l_2<Object, Boolean> {
    public final boolean full;

    public ChannelQuery(boolean full) {
        this.full = full;
    }

    @Override
    public final Boolean b(Object source) {
        return full || !((ChannelSource) source).disabled;
    }
}
