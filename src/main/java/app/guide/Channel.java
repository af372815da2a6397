/*
 * Models one playlist channel. Identity, equality and hashing rest on name alone, while title,
 * category, catch-up and attribute data feed display, parental and archive logic. The channel's
 * EPG state comes from Scheduler.filter's channelStates map and is cached in epgCache against the
 * dispatcher version, the same scheme Category uses for programs; isHidden and isAccessible read
 * that state. getExpiry sets the archive bound from expiryTime or the provider's rate, and
 * getArchiveDepth is derived from it. Ordering is handed to ViewConfig.compareChannels with three
 * sort settings.
 */
package app.guide;


import app.core.AppGlobals;
import app.core.ContentCache;

import app.catalog.ChannelRepository;
import app.catalog.ChannelState;
import app.catalog.Dispatcher;
import app.catalog.ParentalControl;
import app.catalog.AppInitializer;
import app.catalog.Scheduler;

import app.live.player.Presets;

import app.cache.io.ConfigHolder;


import app.util.MathUtils;

import kotlin.jvm.internal.Intrinsics;

import app.defaults.Catalog;
import app.defaults.ChannelCategory;
import app.defaults.ProviderBase;

import app.settings2.AppSettings;

import app.settings.ViewConfig;

import app.text.StringUtils;

import studio.daldefen.ottnavigator.NavigatorApplication;

import app.text.StringExt;

import java.io.Serializable;
import java.util.List;
import java.util.Locale;

public final class Channel implements Serializable, Comparable<Object> {
    public String name;
    public String title;
    /**
     * A small key/value store. setAttribute writes null for blank values, and hasAdultFlag reads
     * the keys "a" and "p_k".
     */
    public final ContentCache<String, String> attributes;
    public Category category;
    public transient List<? extends ConfigHolder> programs;
    public String streamUrl;
    public String epgId;
    public String alternateName;
    public String group;
    public String guid;
    /**
     * The number of milliseconds that getExpiry subtracts from the current time. When this is
     * null, the provider's rate in days is used instead.
     */
    public Long expiryTime;
    public boolean catchupEnabled;
    public boolean isNew;
    public int channelNumber;
    public int sampleNumber;
    public int sortIndex;
    public transient N4.d_2<? extends Category, Integer> indexCache;
    public transient N4.d_2<Long, ChannelState> epgCache;
    public transient Double cachedScore;
    /** The provider entry (Catalog.ProviderEntry id) and playlist the channel came from. */
    public String sourceId;
    public int playlistId;
    /** The logo address given by the channel's list. */
    public String logo;

    public Channel() {
        this.name = "";
        this.title = "";
        this.attributes = new ContentCache<>(0, 3);
        this.sortIndex = Integer.MAX_VALUE;
    }

    public final String getAttribute(String key) {
        return this.attributes.get(key);
    }

    public final void setAttribute(String key, String value) {
        ContentCache<String, String> contentCache = this.attributes;
        // Blank values remove the attribute
        if (value == null || StringExt.isBlank(value)) {
            contentCache.put(key, null);
        } else {
            contentCache.put(key, value);
        }
    }

    /**
     * With a blank value, the name becomes fallback lowercased in the default locale, and an empty
     * fallback is kept as is. fallback must then be non-null, or length() throws. Otherwise value
     * is trimmed of characters up to ' ' at both ends.
     */
    public final void setName(String value, String fallback) {
        String substring;
        boolean isSpace;
        if (value == null || StringExt.isBlank(value)) {
            if (fallback.length() != 0) {
                substring = fallback.toLowerCase(Locale.getDefault());
            } else {
                substring = fallback;
            }
        } else {
            // Trims characters up to ' ' from both ends
            int end = value.length() - 1;
            int start = 0;
            boolean startFound = false;
            // Trace for " ab ": start moves from 0 to 1 at 'a'. The loop then switches to end,
            // moves it from 3 to 2 at 'b' and breaks, which gives substring(1, 3) = "ab". If start
            // passes end, the result is empty.
            while (start <= end) {
                if (Intrinsics.compare(value.charAt(!startFound ? start : end), 32) <= 0) {
                    isSpace = true;
                } else {
                    isSpace = false;
                }
                if (!startFound) {
                    if (!isSpace) {
                        startFound = true;
                    } else {
                        start += 1;
                    }
                } else {
                    if (!isSpace) {
                        break;
                    }
                    end--;
                }
            }
            substring = value.subSequence(start, end + 1).toString();
        }
        this.name = substring;
    }

    public final void setAlternateName(String alternate) {
        // Null, empty or a case-insensitive match of title is ignored, so any earlier
        // alternateName stays.
        if (alternate != null && alternate.length() != 0 && !alternate.equalsIgnoreCase(this.title)) {
            this.alternateName = alternate;
        }
    }

    /**
     * Returns a time in ms on the app clock (system time plus AppGlobals.timeOffset). Without
     * catch-up it returns now, so getArchiveDepth gives 0. With expiryTime set it returns now
     * minus that value. Otherwise it returns now minus the provider's rate passed through
     * MathUtils.daysToMillis, or now when no provider is found.
     */
    public final long getExpiry() {
        ProviderBase providerBase;
        long currentTimeMillis;
        if (!this.catchupEnabled) {
            return System.currentTimeMillis() + AppGlobals.timeOffset;
        }
        Long expiry = this.expiryTime;
        if (expiry != null) {
            return (System.currentTimeMillis() + AppGlobals.timeOffset) - expiry.longValue();
        }
        providerBase = Catalog.providerFor(this);
        if (providerBase == null) {
            currentTimeMillis = System.currentTimeMillis() + AppGlobals.timeOffset;
        } else {
            currentTimeMillis = (System.currentTimeMillis() + AppGlobals.timeOffset) - MathUtils.daysToMillis(providerBase.getRate());
        }
        return currentTimeMillis;
    }

    /**
     * After the cache check, the state is looked up in channelStates by name. On a miss the method
     * takes the map's lock, looks again and creates a ChannelState only if the name is still
     * absent. Two callers racing on one name therefore get the same stored instance, and count is
     * refreshed under the lock.
     */
    public final ChannelState getEpg() {
        N4.d_2 pair = this.epgCache;
        if (pair != null) {
            // The cached state is valid while its version is not older than the dispatcher's
            boolean fresh = ((Number) pair.j).longValue() >= Scheduler.filter.version;
            if (!fresh) {
                pair = null;
            }
            if (pair != null) {
                return (ChannelState) pair.k;
            }
        }
        Dispatcher dispatcher = Scheduler.filter;
        ContentCache contentCache = dispatcher.channelStates;
        String key = this.name;
        Object state = contentCache.get(key);
        if (state == null) {
            contentCache.lock.lock();
            try {
                state = contentCache.map.get(key);
                if (state == null) {
                    state = new ChannelState(this.name);
                    contentCache.map.put(key, state);
                }
                contentCache.count = contentCache.map.size();
            } finally {
                contentCache.lock.unlock();
            }
        }
        ChannelState channelState = (ChannelState) state;
        this.epgCache = new N4.d_2<>(dispatcher.version, channelState);
        return channelState;
    }

    /**
     * In preset mode this returns a sample label with sampleNumber. Otherwise it returns title,
     * and appends the provider entry's name in parentheses only when all of these hold: providers
     * exist, Scheduler.ready is false, the app reports throttling, ProviderChannelName is on, an
     * entry is found for channelNumber, and the selected provider count is not exactly one. For
     * example, "News" with entry "Main" gives "News (Main)".
     */
    public final String getDisplayName() {
        Catalog.ProviderEntry entry;
        if (Presets.enabled) {
            return StringUtils.concat("Sample channel ", this.sampleNumber);
        }
        String displayName = this.title;
        if (!Catalog.hasProviders() || Scheduler.ready) {
            return displayName;
        }
        if (NavigatorApplication.instance.shouldThrottle() && AppSettings.ProviderChannelName.getBoolean(true)) {
            entry = Catalog.findEntry(this.channelNumber, false);
            if (entry == null) {
                return displayName;
            }
            // The provider name is only added when several playlists are present
            if (AppInitializer.selectedProviderIds().length == 1) {
                return displayName;
            }
            return StringUtils.concat(displayName, " (", entry.name, ")");
        }
        return displayName;
    }

    /** How far back the channel's archive reaches, in ms (0 without catch-up). */
    public final long getArchiveDepth() {
        return (System.currentTimeMillis() + AppGlobals.timeOffset) - getExpiry();
    }

    public final boolean isCatchupEnabled() {
        return this.catchupEnabled;
    }

    /** The user hid the channel from the lists. */
    public final boolean isHidden() {
        return Intrinsics.areEqual(getEpg().hidden, Boolean.TRUE);
    }

    /**
     * True when attribute "a" is "1", when the category type is Adult, or when attribute "p_k" is
     * present. A null category counts as not Adult.
     */
    public final boolean hasAdultFlag() {
        boolean flagged = Intrinsics.areEqual(getAttribute("a"), "1");
        boolean adult = true;
        if (!flagged) {
            Category category = this.category;
            if ((category != null ? category.type : null) != ChannelCategory.Adult && getAttribute("p_k") == null) {
                adult = false;
            }
        }
        return adult;
    }

    /**
     * Requires ParentalControl.isRestrictExpired(1). After that, a locked value of TRUE in the EPG
     * state gives true, FALSE gives false, and null falls back to hasAdultFlag.
     */
    public final boolean isAccessible() {
        return ParentalControl.isRestrictExpired(1) && (Intrinsics.areEqual(getEpg().locked, Boolean.TRUE) || (!Intrinsics.areEqual(getEpg().locked, Boolean.FALSE) && hasAdultFlag()));
    }

    /**
     * Returns a 1-based position in the category's list, using the channel's own category when
     * null is passed. A cached index is used only if indexCache was built for the same category.
     * Otherwise the index from ChannelRepository.listChannels, found by name equality, is shifted
     * by one, so index 0 gives 1.
     */
    public final int getPositionIn(Category category) {
        if (category == null) {
            category = this.category;
        }
        N4.d_2 pair = this.indexCache;
        if (pair != null) {
            boolean sameCategory = Intrinsics.areEqual(pair.j, category);
            if (!sameCategory) {
                pair = null;
            }
            if (pair != null) {
                return ((Number) pair.k).intValue() + 1;
            }
        }
        int indexOf = ChannelRepository.listChannels(Scheduler.loader, category, false, false, false, false, 62).indexOf(this);
        // Channels not in the list sort last
        if (indexOf == -1) {
            indexOf = Integer.MAX_VALUE;
        } else {
            indexOf++;
        }
        return indexOf;
    }

    @Override
    public final int compareTo(Object obj) {
        return ViewConfig.compareChannels(this, obj, AppSettings.ChannelSortMode.getEnum(), AppSettings.ChannelFavTop.getBoolean(true), AppSettings.ChannelSortModeFb.getEnum());
    }

    /**
     * Only name is compared, so two channels with the same name and different playlistId or
     * sourceId are equal. hashCode uses the same field.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || Channel.class != obj.getClass()) {
            return false;
        }
        return Intrinsics.areEqual(this.name, ((Channel) obj).name);
    }

    @Override
    public final int hashCode() {
        return this.name.hashCode();
    }

    /**
     * A missing category or provider prints "null", and a missing epgId adds nothing.
     */
    @Override
    public final String toString() {
        Category category = this.category;
        String providerName = null;
        String categoryName = category != null ? category.name : null;
        String title = this.title;
        String catchupMark = this.catchupEnabled ? "A" : "";
        String newMark = this.isNew ? "N" : "";
        String epgMark = "";
        String epgId = this.epgId;
        if (epgId != null) {
            epgMark = "epg#".concat(epgId);
        }
        ProviderBase providerBase = Catalog.providerFor(this);
        if (providerBase != null) {
            Catalog.ProviderEntry providerEntry = providerBase.config;
            if (providerEntry != null) {
                providerName = providerEntry.name;
            }
        }
        return "Channel " + this.name + " [" + categoryName + "]/[" + title + "] " + catchupMark + newMark + epgMark + " of " + providerName;
    }
}
