/*
 * Supplies values on demand for settings and home-menu definitions; the constructor's case index
 * chooses which value c() computes each time it is called. Case 0 builds the home menu item list,
 * wiring each item to further suppliers, dispatchers and condition objects by index. Many cases
 * return a localised string, some looked up in a settings cache first, and others read flag bits
 * or settings. A few cases act instead of returning data: case 17 prunes stale channel and
 * category states, case 19 removes sorter entries, and cases 20 and 24 toggle settings. All four
 * of these return Unit.
 */
package app.actions;

import android.content.Context;

import app.settings2.ActionMenuBuilder;
import app.settings2.AppSettings;
import app.settings2.PrefDefinitions;

import app.catalog.ChannelRepository;
import app.catalog.ChannelState;
import app.catalog.CategoryItem;
import app.catalog.Dispatcher;
import app.catalog.ProfileManager;
import app.catalog.Scheduler;
import app.live.player.BitFlags;
import app.content.ContentWarning;
import app.core.AppGlobals;
import app.core.ContentCache;
import app.guide.Category;
import app.guide.Channel;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import studio.daldefen.ottnavigator.BrowseFragment;
import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.R;

import app.settings.DialogUtils;

import vod.parser.CategoryUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

public final class SettingsValueSupplier implements Z4.a_2 {
    /**
     * Picks the branch in c(). Values 0 to 28 each have their own case, and any other value yields
     * the same string resource as case 9.
     */
    public final int caseIndex;
    public SettingsValueSupplier(int caseIndex) {
        this.caseIndex = caseIndex;
    }
    @Override
    public final Object c() {
        switch (this.caseIndex) {
            // Each menu item gets an id string plus a supplier, a dispatcher and a condition
            // object chosen by index, and some also get an extra leading supplier; the trailing
            // numbers are passed as given. Several items point back at other cases of this class,
            // for example the "live" item uses case 1. The three home channel, category and VOD
            // rows are bound to their own preference definitions, with ids ending in 1 to 3.
            case 0: return O4.i_2.g(new DialogCallback.MenuItem[]{
                    new DialogCallback.FavoritesItem("search", null, new SettingsValueSupplier(7), new SettingsSupplier(8), new CallbackDispatcher2(3), null, new ConditionalActions(8), 34),
                    new DialogCallback.ChannelSecondaryItem(PrefDefinitions.homeChannels, "ch1"),
                    new DialogCallback.ChannelSecondaryItem(PrefDefinitions.homeChannels2, "ch2"),
                    new DialogCallback.ChannelSecondaryItem(PrefDefinitions.homeChannels3, "ch3"),
                    new DialogCallback.ChannelItem(PrefDefinitions.listNoCount, "cat1"),
                    new DialogCallback.ChannelItem(PrefDefinitions.listNoCount2, "cat2"),
                    new DialogCallback.ChannelItem(PrefDefinitions.listNoCount3, "cat3"),
                    new DialogCallback.ChannelHiddenItem(PrefDefinitions.homeVodFirst, "vod1"),
                    new DialogCallback.ChannelHiddenItem(PrefDefinitions.homeVodSecond, "vod2"),
                    new DialogCallback.ChannelHiddenItem(PrefDefinitions.homeVodThird, "vod3"),
                    new DialogCallback.PlaceholderItem("live", null, new SettingsValueSupplier(1), new SettingsSupplier(0), new CallbackDispatcher2(0), null, new ConditionalActions(4), 162),
                    new DialogCallback.HelpItem("guide", null, new SettingsValueSupplier(13), new SettingsSupplier(15), new CallbackDispatcher2(9), null, new ConditionalActions(14), 162),
                    new DialogCallback.NewsItem("just_started", null, new SettingsValueSupplier(10), new SettingsSupplier(11), new CallbackDispatcher2(6), null, new ConditionalActions(11), 34),
                    new DialogCallback.LiveItem("movies", null, new SettingsSupplier(3), new SettingsValueSupplier(2), new MultiComparator(0), null, new ActionDispatcher(4), 34),
                    new DialogCallback.ArchiveItem("series", null, new SettingsValueSupplier(8), new SettingsSupplier(9), new CallbackDispatcher2(4), null, new ConditionalActions(9), 34),
                    new DialogCallback.ProfileItem("archive", null, new SettingsValueSupplier(12), new SettingsSupplier(14), new CallbackDispatcher2(8), null, new ConditionalActions(13), 34),
                    new DialogCallback.ExitItem("vod", null, new SettingsValueSupplier(14), new SettingsSupplier(16), new CallbackDispatcher2(10), null, new ConditionalActions(15), 162),
                    new DialogCallback.ProgramItem("studio", new SettingsSupplier(12), new SettingsValueSupplier(11), new SettingsSupplier(13), new CallbackDispatcher2(7), null, new ConditionalActions(12), 32),
                    new DialogCallback.SearchItem("radio", null, new SettingsValueSupplier(6), new SettingsSupplier(7), new CallbackDispatcher2(2), null, new ConditionalActions(7), 34),
                    new DialogCallback.GuideItem("profiles", new SettingsSupplier(4), new SettingsValueSupplier(3), new SettingsSupplier(5), new CallbackDispatcher2(1), null, new ConditionalActions(5), 32),
                    new DialogCallback.SettingsItem(),
                    new DialogCallback.RecordingsItem("promo", new SettingsValueSupplier(4), null, null, new MultiComparator(1), null, new ActionDispatcher(5), 44)
            });
            case 1: {
                // A value cached under "live" wins; the string resource is loaded only on a miss.
                String cached = NavigatorApplication.settingsCache.get("live");
                if (cached == null) {
                    Context context = NavigatorApplication.instance;
                    if (context == null) {
                        context = null;
                    }
                    cached = context.getString(R.string.list_of_channels);
                }
                return cached;
            }
            case 2: return BrowseFragment.Section.Movies.icon.invoke();
            // Read at each call, so the value reflects whichever profile is active when the
            // supplier is evaluated.
            case 3: return ProfileManager.activeProfile.name;
            case 4: {
                // The result is FALSE whatever the flag holds.
                boolean debugFlag = ActionMenuBuilder.Defaults.debugFlag;
                return Boolean.FALSE;
            }
            case 5: return 1068;
            case 6: {
                Context context2 = NavigatorApplication.instance;
                if (context2 == null) {
                    context2 = null;
                }
                return context2.getString(R.string.raduplus);
            }
            case 7: {
                Context context3 = NavigatorApplication.instance;
                if (context3 == null) {
                    context3 = null;
                }
                return context3.getString(R.string.upd_source);
            }
            case 8: return CategoryUtils.getSeriesTitle();
            case 9: {
                Context context4 = NavigatorApplication.instance;
                if (context4 == null) {
                    context4 = null;
                }
                return context4.getString(R.string.upd_serials);
            }
            case 10: {
                Context context5 = NavigatorApplication.instance;
                if (context5 == null) {
                    context5 = null;
                }
                return context5.getString(R.string.sidebar_channel_sort);
            }
            case 11: {
                Context context6 = NavigatorApplication.instance;
                if (context6 == null) {
                    context6 = null;
                }
                return context6.getString(R.string.source_sort);
            }
            case 12: {
                // Same cache-first lookup as case 1, under the "archive" key.
                String cached2 = NavigatorApplication.settingsCache.get("archive");
                if (cached2 == null) {
                    Context context7 = NavigatorApplication.instance;
                    if (context7 == null) {
                        context7 = null;
                    }
                    cached2 = context7.getString(R.string.archive);
                }
                return cached2;
            }
            case 13: {
                Context context8 = NavigatorApplication.instance;
                if (context8 == null) {
                    context8 = null;
                }
                return context8.getString(R.string.guide);
            }
            case 14: return CategoryUtils.getVodTitle();
            // Cases 15 and 16 test bit 7 (0x80 = 128) of the player flags. For example, flags 0x81
            // give true and 0x01 give false.
            case 15: return (BitFlags.flags & 0x80) == 128;
            case 16: return (BitFlags.flags & 0x80) == 128;
            case 17: {
                // Drops cached channel and category states that are no longer in the catalog
                Iterable<Channel> channels = ChannelRepository.listChannels(Scheduler.loader, null, false, true, false, false, 51);
                ArrayList sources = new ArrayList(O4.j_2.l(channels));
                for (Channel channel : channels) {
                    sources.add(channel.name);
                }
                Set validNames = O4.n_2.R(sources);
                Dispatcher dispatcher = Scheduler.filter;
                for (ContentCache.Entry entry : dispatcher.channelStates.entries()) {
                    String key = (String) entry.key;
                    ChannelState state = (ChannelState) entry.value;
                    if (!validNames.contains(key) && !Intrinsics.areEqual(state.favorite, Boolean.TRUE) && !state.hasOverrides()) {
                        Lazy lazy2 = AppGlobals.mainHandler;
                        // An entry is cleared by storing null under its key.
                        dispatcher.channelStates.put(key, null);
                    }
                }
                // The save job is triggered once, after the channel pass and before categories are
                // handled.
                dispatcher.saveJob.trigger();
                Iterable<Category> withItems = ChannelRepository.getCategories(Scheduler.loader, false, true, false, 5);
                ArrayList items = new ArrayList(O4.j_2.l(withItems));
                Iterator<Category> iterator2 = withItems.iterator();
                while (iterator2.hasNext()) {
                    items.add(iterator2.next().normalizedName);
                }
                Set validKeys = O4.n_2.R(items);
                for (ContentCache.Entry entry2 : dispatcher.categoryStates.entries()) {
                    String key2 = (String) entry2.key;
                    CategoryItem categoryItem = (CategoryItem) entry2.value;
                    // Category keys that pass the check against "/sys" are never cleared. Other
                    // keys follow the same favourite and override rules as channels, matched
                    // against the normalized category names.
                    if (!i5.h_2.e0(key2, "/sys", false) && !validKeys.contains(key2) && !Intrinsics.areEqual(categoryItem.favorite, Boolean.TRUE) && !categoryItem.hasOverrides()) {
                        Lazy lazy2 = AppGlobals.mainHandler;
                        dispatcher.categoryStates.put(key2, null);
                    }
                }
                // After both passes the dispatcher refreshes, and the cleanup time is stamped with
                // the offset-adjusted current time.
                dispatcher.refresh();
                Lazy lazy2 = AppGlobals.mainHandler;
                dispatcher.nextCleanupTime = System.currentTimeMillis() + AppGlobals.timeOffset;
                return Unit.INSTANCE;
            }
            // Tests bit 1 (value 2). For example, flags 3 give true and flags 1 give false.
            case 18: return (BitFlags.flags & 2) == 2;
            case 19: {
                // Which sorter entries are removed is decided by action dispatcher 12, passed in
                // here.
                Scheduler.sorter.removeEntries(new ActionDispatcher(12));
                return Unit.INSTANCE;
            }
            case 20: {
                AppSettings.Companion appSettingsStore = AppSettings.companion;
                AppSettings vodWPreview = AppSettings.VodWPreview;
                // Flips the preview setting by storing the negation of its current boolean.
                AppSettings.Companion.set(appSettingsStore, vodWPreview, !vodWPreview.getBoolean(true));
                return Unit.INSTANCE;
            }
            case 21: {
                // A new ContentWarning is created on every call, so no two calls return the same
                // instance.
                return new ContentWarning();
            }
            case 22: {
                return AppSettings.DescFull.getBoolean(true);
            }
            case 23: {
                // Returns twice the value that dpToPx gives for 24.
                return DialogUtils.dpToPx(24) * 2;
            }
            case 24: {
                AppSettings.Companion store = AppSettings.companion;
                AppSettings subtitle = AppSettings.Subtitle;
                // Toggles the subtitle setting between "1" and "-1". A stored negative value
                // becomes "1", and any zero or positive value becomes "-1".
                String value = ((int) subtitle.getInt(true)) < 0 ? "1" : "-1";
                AppSettings.Companion.set(store, subtitle, value);
                return Unit.INSTANCE;
            }
            case 25: {
                Context context9 = NavigatorApplication.instance;
                if (context9 == null) {
                    context9 = null;
                }
                return context9.getString(R.string.empty);
            }
            case 26: {
                Context context10 = NavigatorApplication.instance;
                if (context10 == null) {
                    context10 = null;
                }
                return context10.getString(R.string.curr_lng);
            }
            case 27: {
                Context context11 = NavigatorApplication.instance;
                if (context11 == null) {
                    context11 = null;
                }
                return context11.getString(R.string.no_videos);
            }
            case 28: {
                Context context12 = NavigatorApplication.instance;
                if (context12 == null) {
                    context12 = null;
                }
                return context12.getString(R.string.guide);
            }
            default: {
                Context context13 = NavigatorApplication.instance;
                if (context13 == null) {
                    context13 = null;
                }
                return context13.getString(R.string.upd_serials);
            }
        }
    }
}
