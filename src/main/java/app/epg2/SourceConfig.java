package app.epg2;

import android.net.Uri;
import android.util.SparseArray;

import app.defaults.Catalog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One XMLTV guide source to load: its address, the playlists (entry ids) whose channels it
 * describes, and the addresses to try instead when it fails (fallbacks, by the failure code the
 * parser returns).
 */
public final class SourceConfig {
    /** 2 for a source the playlist or account names, 1 for one the user added. */
    public final int kind;
    public final String url;
    /** Ids of the playlist entries whose channels this source is matched against. */
    public final List<Integer> currentIndexes;
    /** A 404 counts as "no guide here" rather than as an error. */
    public final boolean ignoreNotFound;
    /** Stored programmes of the channels are replaced, not merged. */
    public final boolean refresh;
    public final SparseArray<List<String>> fallbacks;
    /** Channel whose guide alone is reloaded, or null for all. */
    public String refreshTarget;
    public String name;
    /** Short key of the source ("epgl" references start with it). */
    public final String providerId;

    /** Bits 3, 4 and 5 of mask put ignoreNotFound, refresh and fallbacks back to their defaults. */
    public SourceConfig(int kind, String url, List<Integer> currentIndexes, boolean ignoreNotFound, boolean refresh,
                        SparseArray<List<String>> fallbacks, int mask) {
        this.kind = kind;
        this.url = url;
        this.currentIndexes = currentIndexes != null ? currentIndexes : Collections.emptyList();
        this.ignoreNotFound = (mask & 8) == 0 && ignoreNotFound;
        this.refresh = (mask & 0x10) == 0 && refresh;
        this.fallbacks = (mask & 0x20) != 0 ? null : fallbacks;
        this.providerId = Integer.toHexString(Math.abs(String.valueOf(url).hashCode()));
    }

    public String getName() {
        return name != null ? name : displayName();
    }

    /** The name given to the source, else the host of its address. */
    public String displayName() {
        if (name != null) {
            return name;
        }
        String host = url != null ? Uri.parse(url).getHost() : null;
        return host != null ? host : String.valueOf(url);
    }

    /** Builds the source lists from the enabled playlists. */
    public static final class ConfigData {
        /** The sources the enabled playlists name themselves (ProviderBase.buildCategories). */
        public static ArrayList<SourceConfig> loadAll(GuideSettings settings, Object unused) {
            ArrayList<SourceConfig> list = new ArrayList<>();
            for (Catalog.ProviderEntry entry : Catalog.activeProviders) {
                if (entry.provider == null || GuideSettings.isExcludedProvider(entry)) {
                    continue;
                }
                for (SourceConfig source : entry.provider.buildCategories(settings)) {
                    if (source.name == null) {
                        source.name = entry.name;
                    }
                    list.add(source);
                }
            }
            return list;
        }

        /**
         * The guide addresses the user set on the playlists (options "epg", "epg2" ... "epg5");
         * with skipKnown, those already among provided are left out.
         */
        public static List<SourceConfig> filter(List<SourceConfig> provided, GuideSettings settings, boolean skipKnown) {
            ArrayList<SourceConfig> list = new ArrayList<>();
            for (Catalog.ProviderEntry entry : Catalog.activeProviders) {
                for (String key : new String[]{"epg", "epg2", "epg3", "epg4", "epg5"}) {
                    String url = entry.cache.get(key);
                    if (url == null || url.trim().isEmpty()) {
                        continue;
                    }
                    boolean known = false;
                    if (skipKnown) {
                        for (SourceConfig source : provided) {
                            known |= url.trim().equals(source.url);
                        }
                    }
                    if (!known) {
                        SourceConfig source = new SourceConfig(1, url.trim(), Collections.singletonList(entry.id), false, false, null, 0);
                        source.name = entry.name;
                        list.add(source);
                    }
                }
            }
            return list;
        }
    }
}
