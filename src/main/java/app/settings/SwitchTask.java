/*
 * Bundles many small jobs into one task object. The integer variant chosen at construction picks a
 * branch of c(), and the two untyped references first and second carry whatever that branch casts
 * them to. A caller must therefore pair each variant with objects of the matching types, or the
 * cast fails at run time. Some branches act directly, showing dialogs, seeking a player or saving
 * lists. Others do longer work, such as a channel title scan, a storage walk or an EPG shift, and
 * then post a follow-up Runnable to AppGlobals.mainHandler. Variants 11, 13 and 22 return a
 * computed value; all others return Unit.INSTANCE.
 */
package app.settings;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;
import kotlin.Unit;
import app.action.DeferredAction;
import app.action.DispatchTask;
import app.action.HostContext;
import app.action.MultiActionHandler;
import app.action.RecentCache;
import app.actions.DialogCallback;
import app.actions.JsonFieldReader;
import studio.daldefen.ottnavigator.ServiceConnector;
import app.cache.PrefReader;
import app.cache.io.EpgCache;
import app.cache.io.ConfigHolder;
import app.catalog.CacheClearTask;
import app.catalog.ChannelRepository;
import app.catalog.MigrationRunner;
import app.catalog.WatchHistory;
import app.catalog.PlaybackNotifier;
import app.catalog.CatalogManager;
import app.catalog.Scheduler;
import app.catalog.ProfileManager;
import app.core.AppGlobals;
import app.core.JsonUtils;
import app.stream.ItemReader;
import app.core.RefreshInterval;
import app.defaults.ChannelList;
import app.defaults.DelayedPlay;
import app.defaults.Provider;
import app.dialogs.ActionPopup;
import app.dialogs.CacheAddAction;
import app.dialogs.PinDialog;
import app.dialogs.ProgressDialogHelper;
import app.dialogs.SearchInputDialog;
import app.guide.Category;
import app.guide.Channel;
import app.guide.ItemType;
import app.guide.Program;
import app.iptv.AllowedHosts;
import app.iptv.JsonMapReader;
import app.live.player.ProviderFieldSetter;
import app.live.player.ProviderSetter;
import app.live.player.SettingsCallback;
import app.tasks.DeferredActionTask;
import app.settings2.FileListDialogTask;
import app.settings2.OptionsDialog;
import app.settings2.ScreenState;
import app.model.ChannelSource;
import app.store.Analytics;
import app.store.StoreEntry;
import app.store.StoreGroup;
import app.store.StoreValue;
import app.provider.ProviderSession;
import app.provider.ProviderSession.ProviderRunnable;
import app.util.MathUtils;
import app.text.StringUtils;
import app.ui.InterruptUtils;
import app.options.ChoiceOption;
import app.ui.dialogs.RecordInfo;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.JsonReader;

import androidx.fragment.app.FragmentActivity;

import vod.parser.CatalogItem;
import vod.parser.CategoryUtils;
import vod.parser.VodInfoParser;
import vod.parser.ParseResult;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.StudioActivity;
import studio.daldefen.ottnavigator.VodPlayController;
import studio.daldefen.ottnavigator.VodPlayController.SeekRunnable;

/**
 * Implements Z4.a_2 through c() alone; all three fields are final, so a task's branch and inputs
 * are fixed once it is built.
 */
public final class SwitchTask implements Z4.a_2 {
    /**
     * Selects the branch in c(): values 0 to 23 each have their own case, and any other value
     * falls through to the default JSON catalog parser.
     */
    public final int variant;
    /**
     * Primary input whose type depends on variant, for example a SettingsMenu for 0 and 1, the
     * query list for 2, a possibly null Throwable for 13 and a JsonReader for 15 and the default
     * branch.
     */
    public final Object first;
    /**
     * Secondary input, also variant-specific: the callback for 2 and 15, the fallback Exception
     * for 13 and the VodInfoParser for the default branch. It may be null where the branch checks
     * for that, as the map in variant 3 is.
     */
    public final Object second;

    /**
     * General constructor; note that the argument order puts variant between the two references.
     */
    public SwitchTask(Object first, int variant, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    /**
     * Shortcut for variant 17; the channel argument is accepted but not stored, so only the
     * listener and the program reach c().
     */
    public SwitchTask(PlaybackNotifier.PlaybackListener listener, Channel channel, Program program) {
        this.variant = 17;
        this.first = listener;
        this.second = program;
    }

    /**
     * Runs the branch for variant; each case reads first and second with the casts it needs.
     */
    @Override
    public final Object c() {
        switch (this.variant) {
            case 0: {
                // Opens a name-entry dialog over the menu's activity, with SettingsActionTask(5,
                // menu) and a DispatchTask built around the map in second as its two handlers.
                SearchInputDialog dialog = new SearchInputDialog("Name", false, null, 14);
                SettingsMenu menu = (SettingsMenu) this.first;
                dialog.show(menu.activity, new SettingsActionTask(5, menu), new DispatchTask(menu, 7, (Map) this.second));
                return Unit.INSTANCE;
            }
            case 1:
                ((SettingsMenu) this.first).showCategories((List) this.second);
                return Unit.INSTANCE;
            case 2: {
                // Each call bumps the shared generation counter, and a scan keeps going only while
                // the counter still equals its own value. Starting a second scan therefore makes
                // the first one stop at its next check. Example: scan A gets 5, scan B then gets
                // 6, and A sees 6 != 5 and breaks.
                AtomicInteger generation = SearchCounters.generation;
                int current = generation.incrementAndGet();
                java.util.Comparator order = java.util.Comparator.naturalOrder();
                // Uses the channels' natural ordering, so Channel must be Comparable and
                // contains() decides membership by compareTo rather than equals. A channel listed
                // under several categories is then checked only once.
                ConcurrentSkipListSet matched = new ConcurrentSkipListSet<>(order);
                List categories = ChannelRepository.allCategories();
                // Holds non-matching channels in first-seen order; as a set it drops repeats of
                // channels listed in more than one category.
                AbstractCollection rest = new LinkedHashSet<>();
                Iterator iterator = categories.iterator();
                List query = (List) this.first;
                Z4.l_2 callback = (Z4.l_2) this.second;
                while (iterator.hasNext()) {
                    Category category = (Category) iterator.next();
                    // A newer scan has been started
                    if (current != generation.get()) {
                        break;
                    }
                    for (Channel channel : (List<Channel>) ChannelRepository.listChannels(Scheduler.loader, category, false, false, false, false, 62)) {
                        if (!matched.contains(channel)) {
                            if (current != generation.get()) {
                                // Leaves only the inner channel loop; the outer loop then sees the
                                // same changed generation at its own check and stops too.
                                break;
                            }
                            if (SearchCounters.matches(channel.title, query)) {
                                matched.add(channel);
                                // The callback decides whether the scan goes on: returning false
                                // ends the call at once and skips the follow-up pass over the
                                // unmatched channels.
                                if (!(Boolean) callback.b(channel)) {
                                    return Unit.INSTANCE;
                                }
                            } else {
                                rest.add(channel);
                            }
                        }
                    }
                }
                List remaining = O4.n_2.P(rest);
                // Hands the channels whose titles did not match, together with the matched set and
                // this call's generation, to a parallel pass. This also happens after an early
                // break for a newer generation. The callback must be a CacheAddAction at this
                // point, or the cast throws.
                Scheduler.parallelAnyMatch(remaining, 2, new MatchTask(matched, current, query, (CacheAddAction) callback));
                return Unit.INSTANCE;
            }
            case 3: {
                Context context = NavigatorApplication.instance;
                String title = context.getString(2131952494);
                ActionPopup popup = new ActionPopup(6, null, title, false);
                StudioActivity activity = (StudioActivity) this.first;
                // Builds a nine-entry chooser; the loop runs slot 1 through 9 inclusive.
                for (int slot = 1; slot < 10; slot++) {
                    Map assigned = (Map) this.second;
                    String label;
                    // A slot counts as assigned when the map in second has its number as a string
                    // key, for example "3" for slot 3. A null map gives every slot the unassigned
                    // label.
                    if (assigned != null && assigned.containsKey(String.valueOf(slot))) {
                        label = NavigatorApplication.instance.getString(2131952684);
                    } else {
                        label = NavigatorApplication.instance.getString(2131952339);
                    }
                    // Icons are indexed from zero, so slot 1 uses numberIcon(0) and slot 9 uses
                    // numberIcon(8).
                    int key = DialogUtils.numberIcon(slot - 1);
                    // Each entry gets its own DeferredAction built with that entry's slot number
                    // and the activity.
                    ActionPopup.addItem(popup, label, null, null, false, false, new ChoiceOption(key), null, null, null, null, null,
                            false, null, null, null, false, new DeferredAction(slot, activity, 3), 65502);
                }
                popup.show(activity);
                return Unit.INSTANCE;
            }
            case 4: {
                // Resumes a VOD from its stored position only when one exists and exceeds 30. A
                // position of 30 or less, or none at all, leaves playback where it is.
                Integer number = WatchHistory.getPosition((CatalogItem) this.first, null, 2);
                if (number != null) {
                    int value = number;
                    if (value > 30) {
                        VodPlayController controller = (VodPlayController) this.second;
                        // Stamps the resume time with the clock corrected by
                        // AppGlobals.timeOffset, the same correction used for the EPG window in
                        // variant 16.
                        controller.savedPosition = System.currentTimeMillis() + AppGlobals.timeOffset;
                        SeekRunnable seek = new SeekRunnable(controller, value);
                        long delay = -1L;
                        // delay is fixed at -1, so this block and the matching blocks in later
                        // cases always take the immediate post() branch onto the main handler.
                        if (delay <= 0L) {
                            ((Handler) AppGlobals.mainHandler.getValue()).post(seek);
                        } else {
                            ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(seek, delay);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 5: {
                VodPlayController controller = (VodPlayController) this.first;
                // Clears the seeking flag first, whether or not a player is attached.
                controller.seeking = false;
                float position = ((VodPlayController.PlayerViews) this.second).progressSlider.getPosition();
                // Scales the slider position by the VOD duration: a position of 0.25 with
                // durationMs 3,600,000 gives a target of 900,000. The cast truncates toward zero.
                long target = (long) (position * controller.vodInfo.durationMs);
                // With no player attached, the computed target is dropped.
                if (controller.player != null) {
                    controller.player.u(target);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                ServiceConnector connector = (ServiceConnector) this.first;
                // Writes the chosen entry's key into the config as the service name before the
                // dialog is shown again, so the dialog opens with the updated config.
                connector.config.serviceName = (String) ((Map.Entry) this.second).getKey();
                connector.showDialog(true);
                return Unit.INSTANCE;
            }
            case 7: {
                SearchInputDialog dialog = new SearchInputDialog((String) this.first, false, null, 14);
                ServiceConnector connector = (ServiceConnector) this.second;
                // Prefills the dialog with the current secret from the connector's config before
                // showing it.
                SearchInputDialog.setTexts(dialog, connector.config.secret, null, 2);
                dialog.show(connector.activity, new SettingsCallback(connector, 2), new ProviderSetter(connector, 1));
                return Unit.INSTANCE;
            }
            case 8: {
                String title = NavigatorApplication.instance.getString(2131952455);
                SearchInputDialog dialog = new SearchInputDialog(title, false, null, 14);
                ServiceConnector connector = (ServiceConnector) this.first;
                Provider provider = (Provider) this.second;
                // Looks up the stored entry by provider name; with no entry, the dialog opens with
                // null text instead of a saved value.
                N4.d_2 entry = connector.config.passwordsByKey.get(provider.name);
                SearchInputDialog.setTexts(dialog, entry != null ? (String) entry.j : null, null, 2);
                dialog.show(connector.activity, new SettingsCallback(connector, 4), new ProviderFieldSetter(connector, provider, 1));
                return Unit.INSTANCE;
            }
            case 9: {
                // Breadth-first walk collecting folders that hold at least 25 files with a known extension
                List roots = StorageUtils.getRootDirectories();
                // The queue starts with every root directory and grows as subdirectories are
                // found. This gives breadth-first order, so shallower folders land in found before
                // deeper ones.
                LinkedList queue = new LinkedList<>(roots);
                ArrayList found = new ArrayList<>();
                // Paths that have already been listed are skipped, so a directory reached twice by
                // the same path is scanned only once.
                Set visited = new LinkedHashSet<>();
                while (true) {
                    File dir = (File) queue.poll();
                    // An empty queue means the walk is done. The progress dialog is cancelled, and
                    // found is handed to a FileListDialogTask posted to the main handler. That
                    // task holds the activity only through a weak reference, or null when state
                    // has none, so the pending task does not keep the activity alive.
                    if (dir == null) {
                        ((ProgressDialogHelper) this.first).cancel();
                        ScreenState state = (ScreenState) this.second;
                        Activity activity = state.activity;
                        WeakReference reference = activity != null ? new WeakReference<Activity>(activity) : null;
                        FileListDialogTask task = new FileListDialogTask(reference, found, state);
                        long delay = -1L;
                        if (delay <= 0L) {
                            ((Handler) AppGlobals.mainHandler.getValue()).post(task);
                        } else {
                            ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(task, delay);
                        }
                        return Unit.INSTANCE;
                    }
                    if (!visited.contains(dir.getPath())) {
                        visited.add(dir.getPath());
                        try {
                            File[] files = dir.listFiles();
                            if (files != null) {
                                int count = 0;
                                for (File file : files) {
                                    // Counts the files whose name-derived suffix, prefixed with a
                                    // dot, is in AllowedHosts.extensions.
                                    if (AllowedHosts.extensions.contains("." + i5.k_2.I0(file.getName(), '.', ""))) {
                                        count++;
                                    }
                                }
                                // A folder qualifies at 25 or more matches; a folder with 24 still
                                // has its children queued but is not added.
                                if (count >= 25) {
                                    found.add(dir);
                                }
                            }
                            File[] children = dir.listFiles();
                            // listFiles() returns null when the directory cannot be read, so an
                            // empty array keeps the loop below from failing.
                            if (children == null) {
                                children = new File[0];
                            }
                            for (File child : children) {
                                if (child.isDirectory() && !i5.k_2.D0(child.getName(), '.')) {
                                    queue.add(child);
                                }
                            }
                        } catch (Exception e) {
                            // A failure in one directory is logged, and the walk moves on to the
                            // next queued folder.
                            AppGlobals.logError(e, null);
                        }
                    }
                }
            }
            case 10: {
                DialogCallback.ItemOverride item = (DialogCallback.ItemOverride) this.first;
                // Marks the override as enabled before saving, so the saved setting carries that
                // state, and then shows the dialog again.
                item.enabled = Boolean.TRUE;
                OptionsDialog dialog = (OptionsDialog) this.second;
                dialog.saveSetting(item);
                dialog.show();
                return Unit.INSTANCE;
            }
            case 11: {
                ItemReader reader = (ItemReader) this.first;
                // Fields are read in a fixed order that must match how the record was written: two
                // ints, a string, two shorts, an optional short, then four strings. Changing any
                // type or position here misaligns every field read after it.
                int firstNumber = reader.source.readInt();
                int secondNumber = reader.source.readInt();
                String title = reader.readString();
                short firstShort = reader.source.readShort();
                short secondShort = reader.source.readShort();
                // The extra short is read only when the second argument's j is at least 1;
                // otherwise nothing is consumed and 0 is used.
                int versionedShort = ((a5.k_2) this.second).j >= 1 ? (int) reader.source.readShort() : 0;
                String secondText = reader.readString();
                String thirdText = reader.readString();
                String fourthText = reader.readString();
                String fifthText = reader.readString();
                // A null title becomes an empty string; the other strings are passed on as read,
                // nulls included.
                return new RecordInfo(title == null ? "" : title, secondText, firstNumber, secondNumber, firstShort, secondShort,
                        versionedShort, thirdText, fourthText, fifthText);
            }
            case 12: {
                ChannelList list = (ChannelList) this.first;
                HostContext host = list.state;
                // Reads the id once, so DelayedPlay receives the same id that the context lookup
                // used. With no context for that id, nothing is posted.
                long id = host.id;
                String context = host.getContext(id);
                if (context != null) {
                    PlayerActivity.PlayerCallback callback = (PlayerActivity.PlayerCallback) this.second;
                    DelayedPlay play = new DelayedPlay(list, context, id, callback);
                    long delay = -1L;
                    if (delay <= 0L) {
                        ((Handler) AppGlobals.mainHandler.getValue()).post(play);
                    } else {
                        ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(play, delay);
                    }
                }
                return Unit.INSTANCE;
            }
            case 13: {
                // first is preferred, and second is used only when first is null. When both are
                // null, getCause() throws NullPointerException.
                Throwable error = (Throwable) this.first;
                if (error == null) {
                    error = (Exception) this.second;
                }
                // Innermost cause
                while (error.getCause() != null) {
                    error = error.getCause();
                }
                // Example: a RuntimeException wrapping an IOException that wraps a
                // SocketTimeoutException returns the SocketTimeoutException, and an exception with
                // no cause returns itself.
                return error;
            }
            case 14: {
                ProviderSession task = (ProviderSession) this.first;
                HostContext host = task.host;
                // Follows the same pattern as variant 12: a null context ends the branch early,
                // and otherwise a ProviderRunnable carrying the string in second is posted.
                String context = host.getContext(host.id);
                if (context == null) {
                    return Unit.INSTANCE;
                }
                ProviderRunnable runnable = new ProviderRunnable(task, context, (String) this.second, null);
                long delay = -1L;
                if (delay <= 0L) {
                    ((Handler) AppGlobals.mainHandler.getValue()).post(runnable);
                } else {
                    ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(runnable, delay);
                }
                return Unit.INSTANCE;
            }
            case 15: {
                HashMap map = new HashMap<>();
                JsonReader reader = (JsonReader) this.first;
                // The JsonMapReader fills map while the object is read. The callback runs only
                // after readObject returns, so an exception during reading propagates and skips
                // the callback.
                JsonUtils.readObject(reader, new JsonMapReader(reader, map, 0));
                ((Z4.l_2) this.second).b(map);
                return Unit.INSTANCE;
            }
            case 16: {
                // Each map entry pairs a channel with its current shift value, while second holds
                // the new value applied to every channel.
                for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) this.first).entrySet()) {
                    Channel channel = (Channel) entry.getKey();
                    int shift = ((Number) entry.getValue()).intValue();
                    EpgCache store = app.epgdata.EpgHolder.epgCache;
                    String name = channel.name;
                    // The window runs from one hour before the channel's expiry to two hours after
                    // the corrected current time.
                    long from = channel.getExpiry() - MathUtils.hoursToMillis(1);
                    long now = System.currentTimeMillis() + AppGlobals.timeOffset;
                    Iterable stored = store.entriesBetween(from, MathUtils.hoursToMillis(2) + now, name);
                    ArrayList shifted = new ArrayList<>(O4.j_2.l(stored));
                    for (ConfigHolder config : (Iterable<ConfigHolder>) stored) {
                        RefreshInterval oldInterval = InterruptUtils.parseInterval(shift);
                        // Each copied entry gets an interval equal to minus the old interval plus
                        // the new one. If the old value parses to 3,600,000 ms and the new one to
                        // 7,200,000 ms, the copy holds 3,600,000. A value that does not parse
                        // counts as 0.
                        long removed = -(oldInterval != null ? oldInterval.millis : 0L);
                        RefreshInterval newInterval = InterruptUtils.parseInterval((Integer) this.second);
                        long added = newInterval != null ? newInterval.millis : 0L;
                        shifted.add(ConfigHolder.copy(config, null, new RefreshInterval(removed + added), 1));
                    }
                    List updated = O4.n_2.P(shifted);
                    // Only the copies of entries found in the window are passed to save for that
                    // channel.
                    EpgCache.save(app.epgdata.EpgHolder.epgCache, channel.name, updated, true, true, 16);
                }
                // Posted once after all channels are processed, and also when the map is empty.
                CacheClearTask task = new CacheClearTask();
                long delay = -1L;
                if (delay <= 0L) {
                    ((Handler) AppGlobals.mainHandler.getValue()).post(task);
                } else {
                    ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(task, delay);
                }
                return Unit.INSTANCE;
            }
            case 17:
                ((PlaybackNotifier.PlaybackListener) this.first).onItemChanged((Program) this.second);
                return Unit.INSTANCE;
            case 18: {
                Program program = (Program) this.first;
                Long stamp = (Long) this.second;
                // Nothing changes when program is null or yields no event. stamp is unboxed only
                // after both checks, so a null stamp throws only when there is an event to record.
                if (program != null) {
                    ConfigHolder config = program.toEvent();
                    if (config != null) {
                        ArrayList recent = new ArrayList<>(10);
                        recent.add(new RecentCache.CacheEntry(config, stamp.longValue()));
                        recent.addAll(O4.n_2.L(RecentCache.entries, 9));
                        // A new list replaces RecentCache.entries rather than this branch
                        // modifying the previous list, so a reader still holding the old reference
                        // sees it unchanged by this call.
                        RecentCache.entries = recent;
                    }
                }
                return Unit.INSTANCE;
            }
            case 19: {
                ChannelSource source = (ChannelSource) this.first;
                Activity activity = (Activity) this.second;
                // A source with a PIN is opened through a PinDialog whose handler is built for
                // that source; without a PIN the profile is activated straight away. Either way,
                // the activity must be a FragmentActivity, or the cast throws.
                if (source.pin != null) {
                    String title = source.name;
                    FragmentActivity host = (FragmentActivity) activity;
                    MultiActionHandler handler = new MultiActionHandler(source, 25, host);
                    new PinDialog(handler, title).showDialog(activity);
                } else {
                    FragmentActivity host = (FragmentActivity) activity;
                    ProfileManager.activateProfile(source, new DeferredActionTask(2, host));
                }
                return Unit.INSTANCE;
            }
            case 20: {
                O4.n_2.x(((MigrationRunner) this.first).migrations);
                int[] values = (int[]) this.second;
                int level = 0;
                // The level is the third value when there are at least three and 0 otherwise, and
                // a level of 0 never triggers initialization.
                if (values.length >= 3) {
                    level = values[2];
                }
                double reference = PrefReader.readDouble("wl.giga.navigator", "pref");
                // Initialization runs when the integer part of sqrt(level * reference) differs
                // from the integer part of reference. Level 4 with reference 4.0 gives sqrt(16) =
                // 4, which is equal, so nothing runs. Level 9 gives sqrt(36) = 6, so
                // Scheduler.initialize() runs.
                if ((int) Math.sqrt(level * reference) != (int) reference && level != 0) {
                    Scheduler.initialize();
                }
                return Unit.INSTANCE;
            }
            case 21:
                ((CatalogManager) this.first).loadSource(new ParseResult(), (CatalogManager.LoadProgress) this.second);
                return Unit.INSTANCE;
            case 22:
                // Runs the predicate in first on the item in second and returns its Boolean result
                // unchanged.
                return (Boolean) ((Z4.l_2) this.first).b((CatalogItem) this.second);
            case 23: {
                ConfigHolder config = (ConfigHolder) this.first;
                List added = Collections.singletonList(config);
                StoreEntry entry = Analytics.find(StoreGroup.ManWLater, null);
                Iterable items = EmptyList.INSTANCE;
                // A missing entry or value is treated as an empty list, so the first save starts a
                // new group.
                if (entry != null) {
                    StoreValue value = (StoreValue) entry.value;
                    if (value != null) {
                        items = value.items;
                    }
                }
                ArrayList kept = new ArrayList<>();
                for (Object item : items) {
                    ConfigHolder other = (ConfigHolder) item;
                    // Drops any stored item equal in key, season, episode and title, so re-adding
                    // the same item does not keep the old copy alongside the new one.
                    if (Intrinsics.areEqual(other.key, config.key) && other.season == config.season && other.episode == config.episode
                            && Intrinsics.areEqual(other.title, config.title)) {
                        continue;
                    }
                    kept.add(item);
                }
                List merged = O4.n_2.L(O4.n_2.F(added, kept), 50);
                // Saves the combined list back under ManWLater, replacing the previous stored
                // value.
                Analytics.save(StoreGroup.ManWLater, new StoreEntry(null, null, new StoreValue(merged), 7), null);
                return Unit.INSTANCE;
            }
            default: {
                VodInfoParser.VodInfo draft = new VodInfoParser.VodInfo();
                // The title starts empty, so a record whose JSON never sets it still yields an
                // empty string rather than null.
                draft.title = "";
                JsonReader reader = (JsonReader) this.first;
                VodInfoParser parser = (VodInfoParser) this.second;
                JsonUtils.readObject(reader, new JsonFieldReader(reader, draft, parser, 19));
                List<VodInfoParser.Season> seasons = draft.seasons;
                HashMap byKey = parser.byKey;
                List empty = EmptyList.INSTANCE;
                // A draft without seasons becomes a single video under parser.root. A draft with
                // seasons becomes a series folder under parser.seriesRoot, with season folders and
                // their episode videos beneath it.
                if (seasons == null) {
                    CatalogItem root = parser.root;
                    CatalogItem item = new CatalogItem(root, ItemType.Video);
                    item.setTitle(draft.title);
                    // sortTitle stays empty unless a link is found whose url is not blank.
                    String sortTitle = "";
                    List<VodInfoParser.FileEntry> links = draft.files;
                    if (links != null) {
                        VodInfoParser.FileEntry link = O4.n_2.z(links);
                        if (link != null) {
                            String url = link.url;
                            if (url != null) {
                                String cleaned = MathUtils.nullIfBlank(url);
                                if (cleaned != null) {
                                    sortTitle = cleaned;
                                }
                            }
                        }
                    }
                    item.sortTitle = sortTitle;
                    VodInfoParser.applyDraft(item, draft);
                    root.children.add(item);
                    item.index = draft.index;
                    String key = draft.key;
                    // Items with a key are also filed under a top-level folder for that key, kept
                    // in parser.byKey. The folder has no parent and is created the first time the
                    // key is seen, so later records with the same key share it.
                    if (key != null) {
                        Object group = byKey.get(key);
                        if (group == null) {
                            CatalogItem created = new CatalogItem(null, ItemType.Folder);
                            group = created;
                            created.setTitle(key);
                            byKey.put(key, group);
                        }
                        CatalogItem groupItem = (CatalogItem) group;
                        List<VodInfoParser.Genre> refs = draft.genres;
                        List<VodInfoParser.Genre> refList = refs != null ? refs : empty;
                        // Inside the key folder, each genre gets one child folder, found by
                        // comparing child.config.key with the genre key and created when absent.
                        // The item is then passed to CategoryUtils.copyCategory with that folder.
                        for (VodInfoParser.Genre ref : refList) {
                            CopyOnWriteArrayList<CatalogItem> children = groupItem.children;
                            CatalogItem match = null;
                            for (CatalogItem child : children) {
                                if (Intrinsics.areEqual(child.config.key, ref.key)) {
                                    match = child;
                                    break;
                                }
                            }
                            if (match == null) {
                                match = new CatalogItem(groupItem, ItemType.Folder);
                                match.setTitle(ref.key);
                                children.add(match);
                            }
                            CategoryUtils.copyCategory(match, item);
                        }
                    }
                } else {
                    CatalogItem seriesRoot = parser.seriesRoot;
                    CatalogItem series = new CatalogItem(seriesRoot, ItemType.Folder);
                    series.setTitle(draft.title);
                    VodInfoParser.applyDraft(series, draft);
                    series.index = draft.index;
                    seriesRoot.children.add(series);
                    for (VodInfoParser.Season season : seasons) {
                        CatalogItem seasonItem = new CatalogItem(series, ItemType.Folder);
                        // Each season folder's display title joins a resource string with the
                        // season index, and its config records the index as the season number.
                        seasonItem.setTitle(NavigatorApplication.instance.getString(2131952382) + " " + season.index);
                        seasonItem.config.season = season.index;
                        String name = MathUtils.nullIfBlank(season.name);
                        ConfigHolder seasonConfig = seasonItem.config;
                        String label;
                        // With a non-blank name, the label puts the index first and the name after
                        // a dash: index 2 with name "Finale" gives "2", a space, the resource
                        // string, then " — Finale". Without a name, the label is the index, a
                        // space and the resource string.
                        if (name != null) {
                            label = season.index + " " + NavigatorApplication.instance.getString(2131952382) + " \u2014 " + name;
                        } else {
                            label = StringUtils.concat(season.index, " ", NavigatorApplication.instance.getString(2131952382));
                        }
                        seasonConfig.title = label;
                        VodInfoParser.applyDraft(seasonItem, draft);
                        seasonItem.index = draft.index;
                        series.children.add(seasonItem);
                        List episodes = season.episodes;
                        // A season without episodes still gets its folder, just with no children.
                        if (episodes == null) {
                            episodes = empty;
                        }
                        for (VodInfoParser.Episode episode : (List<VodInfoParser.Episode>) episodes) {
                            CatalogItem episodeItem = new CatalogItem(seasonItem, ItemType.Video);
                            // Episode items take their display title from the series' config.key,
                            // while the episode name goes to config.title, which is null when the
                            // name is blank.
                            episodeItem.setTitle(series.config.key);
                            ConfigHolder episodeConfig = episodeItem.config;
                            episodeConfig.season = season.index;
                            episodeConfig.episode = episode.index;
                            episodeConfig.title = MathUtils.nullIfBlank(episode.name);
                            List<VodInfoParser.FileEntry> links = episode.files;
                            VodInfoParser.FileEntry link;
                            String url;
                            String sortTitle;
                            // Any missing step, whether no links, no link chosen, no url or a
                            // blank url, leaves sortTitle empty.
                            if (links == null || (link = O4.n_2.z(links)) == null || (url = link.url) == null
                                    || (sortTitle = MathUtils.nullIfBlank(url)) == null) {
                                sortTitle = "";
                            }
                            episodeItem.sortTitle = sortTitle;
                            VodInfoParser.applyDraft(episodeItem, draft);
                            episodeItem.index = draft.index;
                            seasonItem.children.add(episodeItem);
                        }
                    }
                    String key = draft.key;
                    if (key != null) {
                        Object group = byKey.get(key);
                        if (group == null) {
                            CatalogItem created = new CatalogItem(null, ItemType.Folder);
                            group = created;
                            created.setTitle(key);
                            byKey.put(key, group);
                        }
                        CatalogItem groupItem = (CatalogItem) group;
                        List<VodInfoParser.Genre> refs = draft.genres;
                        List<VodInfoParser.Genre> refList = refs != null ? refs : empty;
                        for (VodInfoParser.Genre ref : refList) {
                            CopyOnWriteArrayList<CatalogItem> children = groupItem.children;
                            CatalogItem match = null;
                            for (CatalogItem child : children) {
                                if (Intrinsics.areEqual(child.config.key, ref.key)) {
                                    match = child;
                                    break;
                                }
                            }
                            if (match == null) {
                                match = new CatalogItem(groupItem, ItemType.Folder);
                                match.setTitle(ref.key);
                                children.add(match);
                            }
                            // Here the series folder, not its episodes, is filed under each genre.
                            CategoryUtils.copyCategory(match, series);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
