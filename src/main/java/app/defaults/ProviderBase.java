/*
 * Supplies the default behaviour of a stream provider, which subclasses override: most hooks
 * return a neutral value such as no items, no proxy, no headers or a zero rate. The header and
 * limit lookups read the provider's Catalog.ProviderEntry held in config. Referer and user agent
 * are taken first from a channel attribute and then from config's cache, and blank values count as
 * absent. buildCategories, hasCustomHeaders, getReferer, getUserAgent and getConnectionLimit all
 * read config, so it must be assigned before any of them runs. resolveGroup is a static helper
 * that turns M3U attributes into shared Category objects keyed by group title, and ExtraInfo
 * formats a short status line for display.
 */
package app.defaults;

import android.content.Context;

import app.catalog.CatalogManager;
import app.content.M3uParser;
import app.dialogs.ActionPopup;
import app.epg2.BatchLoader;
import app.epg2.SourceConfig;
import app.epg2.GuideSettings;
import app.guide.Category;
import app.guide.Channel;
import app.guide.ListType;
import app.guide.Program;
import app.iptv.PortalSource;
import app.iptv.XtreamStreamProvider;
import app.player.listeners.StreamOptions;
import app.settings.SettingsMenu;
import app.settings.TimeFormatter;
import app.util.MathUtils;
import app.text.NumberParser;
import app.text.StringExt;
import app.collections.CollectionUtils;
import kotlin.collections.EmptyList;
import app.collections.ListUtils2;
import kotlin.jvm.internal.Intrinsics;
import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.R;
import vod.parser.CatalogItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public abstract class ProviderBase extends app.provider.StreamProvider {

    /**
     * Entry this provider was built from; the header, limit and category methods read its id,
     * cache and headers directly, and isDirty compares its serialized form with loadedAs.
     */
    public Catalog.ProviderEntry config;
    /**
     * Always true in this class; isEnabled returns it, so a subclass changes the answer by
     * overriding isEnabled.
     */
    public final boolean enabled = true;
    public final int rank = -1;

    public List<String> getCategoryNames(GuideSettings settings) {
        return EmptyList.INSTANCE;
    }

    /**
     * Makes one SourceConfig per name from getCategoryNames, each tied to this entry's id; for
     * names ["News", "Sport"] it returns two configs, each with type 2, the list [config.id], both
     * flags false, null and 120. With the default empty name list it returns an empty list.
     */
    public List<SourceConfig> buildCategories(GuideSettings settings) {
        int id;
        boolean hide;

        List<String> categoryNames = getCategoryNames(settings);
        // Pre-sizes the result to the number of names, since exactly one config is added per name.
        ArrayList<SourceConfig> entries = new ArrayList<>(CollectionUtils.sizeOrDefault(categoryNames));
        for (String name : categoryNames) {
            Catalog.ProviderEntry entry = this.config;
            if (entry == null) {
                entry = null;
            }
            id = entry.id;
            hide = false;
            SourceConfig guideEntry = new SourceConfig(
                    2,
                    name,
                    Collections.singletonList(id),
                    hide,
                    hide,
                    null,
                    120
            );
            entries.add(guideEntry);
        }
        return entries;
    }

    public Z4.p_2<String, Integer, List<CatalogItem>> getPageLoader() {
        return null;
    }

    public void reset() {
    }

    public String getProxyHost() {
        return null;
    }

    public void fillItems(Collection<Channel> items, GuideSettings settings, BatchLoader loader) {
    }

    /**
     * Used by getConnectionLimit when the entry's cache has no parsable "cnn" value.
     */
    public int getDefaultLimit() {
        return 1;
    }

    public boolean isLive() {
        return false;
    }

    public boolean isSeekable() {
        return false;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public double getRate() {
        return 0.0d;
    }

    /**
     * Driven by getRate, so with the default rate of 0 this is false until a subclass returns a
     * positive rate.
     */
    public boolean hasRate() {
        return getRate() > 0.0d;
    }

    public int getRank() {
        return this.rank;
    }

    public ProviderBase() {

    }

    /**
     * Flags value 15 sets both clearing bits of the three-argument constructor, so the info has no
     * secure mark, badge, label or subtitle, and its toString joins an empty list.
     */
    public ExtraInfo getDefaultInfo() {
       return new ExtraInfo(15, null, null);
    }

    // Finds the group for an M3U entry by its group title, creating and registering it when missing.
    public static Category resolveGroup(Map attrs, Map groups) {
        String name = (String) attrs.get(M3uParser.Key.GROUP);
        // Entries without a group title are all gathered under "Unsorted".
        if (name == null) name = "Unsorted";

        // The groups map caches groups by title, so every later entry with the same title gets the
        // same Category and only the first entry's adult and source URL attributes take effect.
        Category group = (Category) groups.get(name);
        if (group == null) {
            ListType listType = ListType.Finder.find(ListType.DEFAULT_FINDER, name);
            // Adult markers count only when the title maps to no ListType: either the ADULT key is
            // present at all, or ADULT_FLAG is exactly "1".
            if (listType == null && (attrs.get(M3uParser.Key.ADULT) != null
                    || Intrinsics.areEqual(attrs.get(M3uParser.Key.ADULT_FLAG), "1"))) {
                listType = ListType.ADULT;
            }
            if (listType != null) {
                group = new Category(listType.category, name, name);
            } else {
                group = new Category(ChannelCategory.Generic, name, name);
            }
            String url = (String) attrs.get(M3uParser.Key.SOURCE_URL);
            if (url != null) {
                // Keeps only values containing "://", so a bare "list.m3u" is dropped and the
                // group keeps no source URL.
                String url2 = StringExt.contains(url, "://", false) ? url : null;
                if (url2 != null) {
                    group.sourceUrl = url2;
                }
            }
            groups.put(name, group);
        }

        return group;
    }

    public boolean isAvailable() {
        return true;
    }

    public boolean isPlaylistProvider() {
        // Gives the same answer as isPlaylistSource: both test for PortalSource.
        return this instanceof PortalSource;
    }

    public boolean isPlaylistSource() {
        return this instanceof PortalSource;
    }

    public String getStreamTitle(CatalogItem item) {
        // The address to play: the one resolved for the node, else its own (a provider's items
        // carry theirs as url).
        return item.streamTitle != null ? item.streamTitle : item.url;
    }

    public boolean isXtreamProvider() {
        return this instanceof XtreamStreamProvider;
    }

    public String getCookie(Channel channel) {
        return null;
    }

    public boolean acceptsUrl(String url) {
        return false;
    }

    /**
     * True when the entry's cache holds a "ua", "ref" or "cookie" value; if none of those three
     * keys is present, the answer depends on whether the entry has any headers (count not 0).
     */
    public boolean hasCustomHeaders() {
        Catalog.ProviderEntry entry= this.config;
        boolean custom = true;
        if ((entry != null ? entry : null).cache.get("ua") == null) {
            Catalog.ProviderEntry entry2 = this.config;
            if ((entry2 != null ? entry2 : null).cache.get("ref") == null) {
                Catalog.ProviderEntry entry3 = this.config;
                if ((entry3 != null ? entry3 : null).cache.get("cookie") == null) {
                    Catalog.ProviderEntry entry4 = this.config;
                    return (entry4 == null ? null : entry4).headers.count != 0;
                }
            }
        }
        return custom;
    }

    public final String getReferer(Channel channel) {
        String referer;
        if (channel != null) {
            String str = channel.getAttribute("ref");
            referer = str;
        }
        else referer = null;
        // A blank channel attribute counts as missing, so a channel "ref" of "  " falls back to
        // the entry's cached "ref"; if that is blank too, the result is null.
        String str2 = MathUtils.nullIfBlank(referer);
        if (str2 == null) {
            Catalog.ProviderEntry entry = this.config;
            if (entry == null) entry = null;
            String str3 = MathUtils.nullIfBlank(entry.cache.get("ref"));
            str2 = str3 != null ? str3 : str2;
        }
        return str2;
    }


    public String getUserAgent(Channel channel) {
        String userAgent;
        if (channel != null) {
            String str = channel.getAttribute("ua");
            userAgent = str;
        } else {
            userAgent = null;
        }
        // Same two-step fallback as getReferer with the key "ua"; unlike getReferer this method is
        // not final, so subclasses may replace it.
        String str2 = MathUtils.nullIfBlank(userAgent);
        if (str2 == null) {
            Catalog.ProviderEntry entry = this.config;
            if (entry == null) entry = null;
            String str3 = MathUtils.nullIfBlank(entry.cache.get("ua"));
            str2 = str3 != null ? str3 : str2;
        }
        return str2;
    }

    public String getPlayerHeaders(Channel channel, Program program, int mode) {
        return "";
    }

    public CatalogItem prepareStream(CatalogItem item) {
        return item;
    }

    public List<CatalogItem> loadEpisodes(CatalogItem parent, CatalogManager.LoadProgress progress) {
        return EmptyList.INSTANCE;
    }

    public CatalogItem finishStream(CatalogItem item) {
        return item;
    }

    /**
     * Parses the entry's "cnn" cache value in base 10 and falls back to getDefaultLimit when it is
     * absent or not a number. Any result below 1 becomes 100: "8" gives 8, while "0" or "-3" gives
     * 100; "abc" gives the default, which is 1 in this class.
     */
    public final int getConnectionLimit() {
        Catalog.ProviderEntry data = this.config;
        if (data == null) {
            data = null;
        }
        int dataValue;
        String str = data.cache.get("cnn");
        Integer parsed;
        if (str != null && (parsed = NumberParser.toIntOrNull(10, str)) != null) {
            dataValue = parsed;
        } else {
            dataValue = getDefaultLimit();
        }
        return dataValue < 1 ? 100 : dataValue;
    }

    public int getMaxThreads() {
        return 1;
    }

    /** Why the last load gave nothing (account state, HTTP error), or null. */
    public String getLastError() {
        return null;
    }

    /** True for providers whose channels must not be kept in the quick-start cache. */
    public boolean skipsCache() {
        return false;
    }

    /** How often the playlist asks to be reloaded, in minutes; 0 or less for never. */
    public int refreshMinutes() {
        return 0;
    }

    /** The entry as stored when its channels were last loaded; null before its first load. */
    public String loadedAs;

    /** True for an enabled entry that is new or changed since its channels were last loaded. */
    public boolean isDirty() {
        // A null loadedAs never equals the serialized entry, so an enabled entry counts as dirty
        // until loadedAs is set. It must be stored as Catalog.serialize of a one-element list of
        // the entry, because that exact string is what it is compared against.
        return config != null && config.enabled && !Catalog.serialize(Collections.singletonList(config)).equals(loadedAs);
    }

    public abstract List<Channel> getItems();

    public void applyStreamOptions(CatalogItem item, StreamOptions options) {
    }

    public void configureClient(ActionPopup popup, SettingsMenu settingsMenu, String s) {
    }

    public abstract String getStreamUrl(Channel channel);

    /**
     * Display data for a provider: an encryption mark, an expiry time in seconds (badgeCount), a
     * label and a subtitle; toString joins the ones that are present.
     */
    public static final class ExtraInfo {
        public final boolean isSecure;
        public final Integer badgeCount;
        public final String label;
        public final String subtitle;

        public ExtraInfo(boolean isSecure, Integer mainValue, String mainSubValue, String subTitle) {
            this.isSecure = isSecure;
            this.badgeCount = mainValue;
            this.label = mainSubValue;
            this.subtitle = subTitle;
        }

        public ExtraInfo(int i, Integer mainValue, String mainSubValue) {
            // Bit 2 of i discards mainValue and bit 8 discards mainSubValue, which becomes the
            // subtitle; the label is always null and isSecure false. With i = 0 both values are
            // kept; with i = 10 both are dropped.
            this(false, (i & 2) != 0 ? null : mainValue, null, (i & 8) != 0 ? null : mainSubValue);
        }

        @Override
        public final String toString() {
            // Parts are added in a fixed order: encryption text, expiry, label, subtitle; missing
            // ones are skipped.
            ArrayList<CharSequence> extras = new ArrayList<>();
            if (this.isSecure) {
                Context applicationContext = NavigatorApplication.instance;
                extras.add((applicationContext != null ? applicationContext : null).getString(R.string.crypt));
            }
            if (this.badgeCount != null) {
                Context applicationContext2 = NavigatorApplication.instance;
                // badgeCount is read as seconds since the epoch and multiplied by 1000 to get the
                // milliseconds that formatShortDate takes, so 86400 shows one day after the epoch.
                extras.add((applicationContext2 != null ? applicationContext2 : null).getString(R.string.expiration) + ": " + TimeFormatter.formatShortDate(((long) this.badgeCount.intValue()) * 1000));
            }
            if (this.label != null) {
                extras.add(this.label);
            }
            if (this.subtitle != null) {
                extras.add(this.subtitle);
            }
            return ListUtils2.joinToString(extras, null, null, null, null, 63);
        }
    }

}
