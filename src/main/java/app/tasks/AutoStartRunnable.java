/*
 * Runs at app launch and keeps posting itself again on the activity handler until it can open what
 * the launch asked for. It first checks parental access, configured providers and readiness bits
 * in the shared BitFlags.flags word, and may show the profile list. It then opens a pending
 * channel or VOD item stored on the host fragment, otherwise a favourite channel or the last
 * watched live or archive entry, and finally may fall back to the main screen. Each wait posts
 * this same runnable after 50 or 200 ms, so one instance may run many times. Pending fields on the
 * host are cleared once used, so a later run does not repeat them.
 */
package app.tasks;

import android.os.Handler;

import androidx.fragment.app.FragmentActivity;

import app.action.HostContext;
import app.actions.ActionRelay;
import app.actions.ActivityHandler;
import app.actions.Bread;
import app.actions.CallbackDispatcher2;
import app.actions.DispatchAction;
import app.actions.SettingsSupplier;
import app.actions.SettingsValueSupplier;
import app.cache.io.ConfigHolder;
import app.catalog.AppInitializer;
import app.catalog.CatalogManager;
import app.catalog.ChannelRepository;
import app.catalog.ChildModeGuard;
import app.catalog.EpgLoader;
import app.catalog.ParentalControl;
import app.catalog.ProfileManager;
import app.catalog.Scheduler;
import app.core.AppGlobals;
import app.defaults.Catalog;

import app.guide.Category;
import app.guide.Channel;
import app.guide.ChannelActions;
import app.guide.Program;
import app.live.player.BitFlags;
import app.live.player.LivePlayerFragment;
import app.settings2.ActionMenuBuilder;
import app.settings2.AppSettings;
import app.settings2.PrefDefinitions;
import app.store.Analytics;
import app.store.StoreEntry;
import app.store.StoreGroup;
import app.util.MathUtils;
import studio.daldefen.ottnavigator.BrowseFragment;
import studio.daldefen.ottnavigator.NavigatorApplication;
import vod.parser.CatalogItem;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

// Opens the channel or screen requested for app launch once the catalog is ready.
public final class AutoStartRunnable implements Runnable {
    /**
     * Handler used for every retry; while readiness bits are missing, the runnable posts itself
     * here again.
     */
    public final ActivityHandler handler;
    /**
     * Browse fragment that supplies the activity, carries the pending channel id, pending time and
     * VOD path, and opens sections or the main screen.
     */
    public final BrowseFragment host;

    public AutoStartRunnable(ActivityHandler handler, BrowseFragment host) {
        this.handler = handler;
        this.host = host;
    }

    @Override
    public final void run() {
        // A missing or finishing activity ends the run without posting again, so auto-start is
        // dropped rather than retried.
        FragmentActivity activity = this.host.g();
        if (activity != null) {
            if (activity.isFinishing()) {
                activity = null;
            }
            if (activity != null) {
                int started = 0;
                // Without parental access the PIN prompt is shown and this run stops; the relay is
                // handed a DispatchAction built around this same runnable.
                if (!ParentalControl.canAccess()) {
                    DispatchAction action = new DispatchAction(4, this);
                    ParentalControl.promptPin(activity, 2, false, new ActionRelay(action, 9));
                    return;
                }
                // With no providers configured, a status prompt is shown and nothing is posted
                // again.
                if (!Catalog.hasProviders()) {
                    ActionMenuBuilder.showStatusPrompt(activity);
                    return;
                }
                // Bit 8 of BitFlags.flags gates all further work, and the check repeats every 50
                // ms until it is set; for example flags 6 (0b0110) fails and posts again, while 14
                // (0b1110) passes.
                if (((BitFlags.flags & 8) == 8 ? 1 : 0) == 0) {
                    this.handler.postDelayed(this, 50L);
                    return;
                }
                // When the profile-ask preference is on and more than one profile exists, the
                // profile list replaces auto-start; with one profile or none the run goes straight
                // on.
                if (PrefDefinitions.profileAsk.getBoolean()) {
                    if (ProfileManager.profiles.size() > 1) {
                        ProfileManager.showProfileList(activity);
                        return;
                    }
                }
                // Bit 2 must also be set; if it is clear, execution drops to the final 50 ms
                // repost at the end of run.
                if ((BitFlags.flags & 2) == 2) {
                    // A channel was requested explicitly
                    if (this.host.pendingChannelId != null) {
                        if ((BitFlags.flags & 2) == 2) {
                            // The channel is looked up before the pending fields are cleared, and
                            // both fields are cleared even when the lookup fails, so an unknown id
                            // is dropped and control moves on to the VOD and fallback paths.
                            Channel channel = ChannelRepository.findChannel(Scheduler.loader, this.host.pendingChannelId);
                            BrowseFragment browseFragment = this.host;
                            N4.d_2 pendingTime = browseFragment.pendingTime;
                            browseFragment.pendingChannelId = null;
                            browseFragment.pendingTime = null;
                            if (channel != null) {
                                ConfigHolder entry;
                                if (pendingTime != null) {
                                    long time = ((Number) pendingTime.j).longValue();
                                    entry = EpgLoader.findEntry(time, channel);
                                    // If no EPG entry covers the pending time, a three-hour entry
                                    // is built that starts there: a time T gives the range T to T
                                    // plus hoursToMillis(3), labelled with the channel name.
                                    if (entry == null) {
                                        long start = ((Number) pendingTime.j).longValue();
                                        long end = MathUtils.hoursToMillis(3) + ((Number) pendingTime.j).longValue();
                                        entry = new ConfigHolder(start, end, channel.name);
                                    }
                                } else {
                                    entry = null;
                                }
                                Category category;
                                // Picks the breadcrumb category. With categories enabled, child
                                // mode chooses between the two lazy categories; it is read from
                                // settings once and then cached in ChildModeGuard.cached. With
                                // categories disabled, the second lazy category is always used.
                                if (!AppSettings.NoCategories.getBoolean(true)) {
                                    Boolean cached = ChildModeGuard.cached;
                                    boolean childMode;
                                    if (cached != null) {
                                        childMode = cached;
                                    } else {
                                        childMode = AppSettings.ChildMode.getBoolean(true);
                                        ChildModeGuard.cached = childMode;
                                    }
                                    if (!childMode) {
                                        category = (Category) ChannelActions.lazyFirst.getValue();
                                    } else {
                                        category = (Category) ChannelActions.lazySecond.getValue();
                                    }
                                } else {
                                    category = (Category) ChannelActions.lazySecond.getValue();
                                }
                                String categoryName;
                                // If the chosen lazy category is null, the channel's own category
                                // name is used instead, or null when the channel has no category.
                                if (category != null) {
                                    categoryName = category.normalizedName;
                                } else {
                                    Category channelCategory = channel.category;
                                    categoryName = channelCategory != null ? channelCategory.normalizedName : null;
                                }
                                Bread bread = new Bread(categoryName, channel.name);
                                // With no entry the channel is launched in mode 0 with no
                                // programme; with an entry it is launched in mode 1 with the entry
                                // wrapped in a Program.
                                if (entry == null) {
                                    HostContext.Launcher.launch(activity, 0, channel, null, bread, 0L, null, false, false, 0, 992);
                                } else {
                                    HostContext.Launcher.launch(activity, 1, channel, new Program(entry), bread, 0L, null, false, false, 0, 992);
                                }
                                started = 1;
                            }
                        } else {
                            this.handler.postDelayed(this, 200L);
                            started = 1;
                        }
                        // started stays 0 only when the channel id did not resolve, and that lets
                        // the VOD path run.
                        if (started != 0) {
                            return;
                        }
                    }
                    // A VOD item was requested explicitly
                    if (this.host.pendingVodPath != null) {
                        int vodStarted;
                        // Bit 0x80 must be set before the VOD catalog is searched; until then the
                        // run posts again after 200 ms and keeps the pending path.
                        if (((BitFlags.flags & 0x80) == 128 ? 1 : 0) != 0) {
                            // Linear search over the leaf nodes for the first item whose source
                            // key equals the pending path; found ends as null when nothing
                            // matches.
                            Iterator iterator = CatalogManager.collectLeafNodes(Scheduler.sorter, null, 3).iterator();
                            Object found;
                            do {
                                if (!iterator.hasNext()) {
                                    found = null;
                                    break;
                                }
                                found = iterator.next();
                            } while (!Intrinsics.areEqual(((CatalogItem) found).getSourceKey(), this.host.pendingVodPath));
                            CatalogItem catalogItem = (CatalogItem) found;
                            // An unmatched path stays pending, and execution goes on to the
                            // channel fallbacks.
                            if (catalogItem == null) {
                                vodStarted = 0;
                            } else {
                                CatalogManager catalogManager = Scheduler.sorter;
                                // The item is placed under the all-items node before it is opened,
                                // and the pending path is cleared only on a match.
                                catalogItem.parent = CatalogManager.findAllItemsNode();
                                this.host.pendingVodPath = null;
                                // An item with children opens a VOD browse section aimed at that
                                // item; an item without children is played directly.
                                if (!catalogItem.children.isEmpty()) {
                                    BrowseFragment browseFragment = this.host;
                                    VodBrowseFragment fragment = new VodBrowseFragment();
                                    fragment.pendingItem = catalogItem;
                                    browseFragment.openSection("vod", fragment, false, new SettingsSupplier(19));
                                } else {
                                    CatalogManager.playNode(catalogManager, activity, catalogItem, false, false, 28);
                                }
                                vodStarted = 1;
                            }
                        } else {
                            this.handler.postDelayed(this, 200L);
                            vodStarted = 1;
                        }
                        if (vodStarted != 0) {
                            return;
                        }
                    }
                    // Tests bit 2 once more before the fallbacks; if it is clear, the run is
                    // retried after 50 ms.
                    if (((BitFlags.flags & 2) == 2 ? 1 : 0) == 0) {
                        this.handler.postDelayed(this, 50L);
                        return;
                    }
                    NavigatorApplication application = NavigatorApplication.instance;
                    int channelStarted;
                    // The favourite-channel and last-watched fallbacks run only when
                    // shouldThrottle returns true; otherwise channelStarted is 0 and only the
                    // main-screen check below applies.
                    if (application.shouldThrottle()) {
                        CallbackDispatcher2 dispatcher = new CallbackDispatcher2(14);
                        ChannelRepository repository = Scheduler.loader;
                        // The static favourite channel preference is checked before the last
                        // watched entry, and a resolved favourite wins.
                        Channel channel = ChannelRepository.findChannel(repository, PrefDefinitions.staticFavChannels.getValue());
                        BrowseFragment browseFragment = this.host;
                        if (channel != null) {
                            Category category = (Category) dispatcher.g(channel, null);
                            // With TvGuidePrefer on, the guide opens on the category and channel;
                            // otherwise a live player section opens, fed by a ChannelAction for
                            // that category.
                            if (AppSettings.TvGuidePrefer.getBoolean(true)) {
                                browseFragment.openGuide(category, channel);
                            } else {
                                LivePlayerFragment fragment = new LivePlayerFragment();
                                fragment.sourceSupplier = new ChannelAction(category, 3);
                                browseFragment.openSection("live", fragment, true, new SettingsValueSupplier(18));
                            }
                            Analytics.logEvent("auto_channel_start_on_launch");
                            // The DetailsRunnable is posted on the shared main handler after 200
                            // ms; a delay of zero or less would post it at once.
                            long delay = Integer.valueOf(200).longValue();
                            DetailsRunnable startRunnable = new DetailsRunnable(activity, channel, category);
                            if (delay <= 0L) {
                                ((Handler) AppGlobals.mainHandler.getValue()).post(startRunnable);
                            } else {
                                ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(startRunnable, delay);
                            }
                            channelStarted = 1;
                        } else {
                            // Resume the last watched channel or archive entry
                            String mode = AppSettings.AutoStartLastChannel.getString(true);
                            if (Intrinsics.areEqual(mode, "no")) {
                                mode = null;
                            }
                            if (mode == null) {
                                channelStarted = 0;
                            } else {
                                // The last watched store entry holds the channel, category and
                                // type in its params, and for archive entries the programme in its
                                // value.
                                StoreEntry storeEntry = Analytics.find(StoreGroup.LastWatched, null);
                                if (storeEntry == null) {
                                    channelStarted = 0;
                                } else {
                                    Map values = storeEntry.params;
                                    Channel lastChannel = ChannelRepository.findChannel(repository, (String) values.get("channel"));
                                    if (lastChannel == null) {
                                        channelStarted = 0;
                                    } else {
                                        Category category = (Category) dispatcher.g(lastChannel, values.get("category"));
                                        // Setting "136", when it is non-empty and resolves to a
                                        // channel, is passed as a channel2 extra to each launch
                                        // below; otherwise the extras are null.
                                        String secondId = MathUtils.emptyToNull(AppInitializer.getString("136", null));
                                        Channel secondChannel;
                                        Map extras;
                                        if (secondId != null && (secondChannel = ChannelRepository.findChannel(repository, secondId)) != null) {
                                            extras = Collections.singletonMap("channel2", secondChannel.name);
                                        } else {
                                            extras = null;
                                        }
                                        // Type "live" relaunches the channel live, type "archive"
                                        // is handled below, and any other type starts nothing.
                                        if (Intrinsics.areEqual(values.get("type"), "live")) {
                                            browseFragment.showMainScreen();
                                            Analytics.logEvent("auto_channel_start_on_launch");
                                            String categoryName;
                                            if (category != null) {
                                                categoryName = category.normalizedName;
                                            } else {
                                                Category channelCategory = lastChannel.category;
                                                categoryName = channelCategory != null ? channelCategory.normalizedName : null;
                                            }
                                            HostContext.Launcher.launch(activity, 0, lastChannel, null, new Bread(categoryName, lastChannel.name), 0L, extras, false, false, 0, 936);
                                            channelStarted = 1;
                                        } else if (!Intrinsics.areEqual(values.get("type"), "archive")) {
                                            channelStarted = 0;
                                        } else {
                                            ConfigHolder program = (ConfigHolder) storeEntry.value;
                                            // An archive entry without a stored programme starts
                                            // nothing, and the main screen is not shown.
                                            if (program == null) {
                                                channelStarted = 0;
                                            } else {
                                                browseFragment.showMainScreen();
                                                // An archive programme resumes in mode 1 only when
                                                // the mode is not "live" and its start is at or
                                                // after lastChannel.getExpiry(); otherwise the
                                                // channel starts live. For example a start of 1000
                                                // against an expiry of 900 resumes the archive,
                                                // while a start of 800 goes live.
                                                if (!mode.equals("live") && program.start >= lastChannel.getExpiry()) {
                                                    Analytics.logEvent("auto_channel_start_on_launch");
                                                    String categoryName;
                                                    if (category != null) {
                                                        categoryName = category.normalizedName;
                                                    } else {
                                                        Category channelCategory = lastChannel.category;
                                                        categoryName = channelCategory != null ? channelCategory.normalizedName : null;
                                                    }
                                                    Bread bread = new Bread(categoryName, lastChannel.name);
                                                    HostContext.Launcher.launch(activity, 1, lastChannel, new Program(program), bread, 0L, extras, false, false, 0, 928);
                                                } else {
                                                    Analytics.logEvent("auto_channel_start_on_launch");
                                                    String categoryName;
                                                    if (category != null) {
                                                        categoryName = category.normalizedName;
                                                    } else {
                                                        Category channelCategory = lastChannel.category;
                                                        categoryName = channelCategory != null ? channelCategory.normalizedName : null;
                                                    }
                                                    HostContext.Launcher.launch(activity, 0, lastChannel, null, new Bread(categoryName, lastChannel.name), 0L, extras, false, false, 0, 936);
                                                }
                                                channelStarted = 1;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        channelStarted = 0;
                    }
                    if (channelStarted != 0) {
                        return;
                    }
                    // When nothing was started, the main screen is shown if setting "126" holds a
                    // non-empty string or categories are disabled; otherwise the current screen
                    // stays as it is.
                    if (MathUtils.emptyToNull(AppInitializer.getStringOrNull(Scheduler.scanner, "126")) != null) {
                        this.host.showMainScreen();
                    } else if (AppSettings.NoCategories.getBoolean(true)) {
                        this.host.showMainScreen();
                    }
                    return;
                }
                // Reached only when bit 2 is clear; the whole check runs again in 50 ms.
                this.handler.postDelayed(this, 50L);
            }
        }
    }
}
