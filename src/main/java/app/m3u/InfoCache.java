package app.m3u;

import java.util.HashMap;

import app.cache.io.ConfigHolder;

/**
 * The programme details worked out while one guide batch is saved (StaticData kind 7): the last
 * details of each title, kept per provider.
 */
public final class InfoCache extends HashMap<String, ConfigHolder> {

    /** Keeps info as the details of its title under the provider (0 for none). */
    public void store(int providerId, ConfigHolder info) {
        put(providerId + ":" + info.getTitle(), info);
    }
}
