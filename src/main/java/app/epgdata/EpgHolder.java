package app.epgdata;

import app.cache.io.EpgCache;

/** Holds the loaded guide the whole app reads. */
public final class EpgHolder {
    public static final EpgCache epgCache = new EpgCache();

    private EpgHolder() {
    }
}
