/*
 * Runs one of five unrelated jobs chosen by branch, using payload and flag differently in each.
 * Branch 0 records a category name, or an empty string when flag is set, under analytics key
 * "126". Branch 1 builds an options popup from a DialogHelper. Branch 2 schedules a render task
 * for a RenderTarget. Branch 3 recomputes a channel repository's flag. Any other branch prunes the
 * on-disk EPG cache, clears the program caches and calls the payload's callback.
 */
package app.tasks;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;
import kotlin.Unit;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.LruCache;
import android.view.SurfaceView;

import app.store.Analytics;
import app.cache.io.EpgCache;
import app.cache.io.DirectoryFilter;
import app.catalog.AppInitializer;
import app.catalog.ChannelRepository;
import app.catalog.Scheduler;
import app.epgdata.EpgHolder;
import app.core.AppGlobals;
import app.core.DateFormatHolder;
import app.defaults.ChannelCategory;

import app.dialogs.ActionPopup;
import app.dialogs.EpgController;
import app.dispatch.DispatchHolder;
import app.epg2.EpgIconRefresher;
import app.epg2.EpgLoadTask;
import app.guide.Category;
import app.guide.Channel;
import app.guide.Program;
import app.live.player.BitFlags;
import app.live.player.Ids;
import app.options.ChoiceOption;
import app.render.RenderTarget;
import app.settings.SignatureCheck;
import app.settings2.AppSettings;
import app.ui.dialogs.DialogHelper;
import app.ui.dialogs.FlagToggleAction;
import app.ui.dialogs.ResultHandler;
import app.ui.dialogs.ResultNotifier;
import app.ui.dialogs.ShowDialogAction;
import app.ui.dialogs.ToggleFlagAction;
import app.util.MathUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.WL;

public final class TaskRunner implements Z4.a_2 {
    public final int branch;
    /**
     * The payload type depends on the branch: Category, DialogHelper, RenderTarget,
     * ChannelRepository or EpgIconRefresher, in branch order, and each case casts it without a
     * check.
     */
    public final Object payload;
    /**
     * The meaning of flag also depends on the branch: empty name, mobile mode, delayed post,
     * refresh-time update, or skipping the channel key list.
     */
    public final boolean flag;

    /**
     * The two constructors differ only in argument order and store the same three fields.
     */
    public TaskRunner(Object payload, boolean flag, int branch) {
        this.branch = branch;
        this.payload = payload;
        this.flag = flag;
    }

    public TaskRunner(boolean flag, Object payload, int branch) {
        this.branch = branch;
        this.flag = flag;
        this.payload = payload;
    }

    @Override
    public final Object c() {
        switch (this.branch) {
            case 0: {
                if (this.flag) {
                    // With flag set, the payload is never read, so it may be any object; otherwise
                    // it must be a Category.
                    Scheduler.scanner.getClass();
                    Analytics.set("126", "");
                } else {
                    AppInitializer appInitializer = Scheduler.scanner;
                    String name = ((Category) this.payload).name;
                    appInitializer.getClass();
                    Analytics.set("126", name);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // flag is used as the mobile setting: it goes to UiTask and decides whether the
                // subtitles row is added.
                DialogHelper dialogHelper = (DialogHelper) this.payload;
                boolean mobile = this.flag;
                Activity activity = dialogHelper.activity;
                // Five new holders, one per option. Each row reads its holder's j as its state
                // argument, and the same holders are later passed to the row handlers and to
                // ShowDialogAction.
                a5.j_2 optionPreRoll = new a5.j_2();
                a5.j_2 optionMobileOs = new a5.j_2();
                a5.j_2 optionMobileOsWithPlayer = new a5.j_2();
                a5.j_2 enableAutoStart = new a5.j_2();
                a5.j_2 showSubtitles = new a5.j_2();
                Context context = NavigatorApplication.instance;
                if (context == null) {
                    context = null;
                }
                String label = context.getString(2131951694);
                UiTask task = new UiTask(dialogHelper, mobile);
                ActionPopup popup = new ActionPopup(4, task, label, false);
                Context context2 = NavigatorApplication.instance;
                if (context2 == null) {
                    context2 = null;
                }
                String string = context2.getString(2131952565);
                // The first character is converted only when it is lower case, using the default
                // locale, before the label is rebuilt. An empty string skips this step. The same
                // pattern is repeated for each label below.
                if (string.length() > 0) {
                    StringBuilder sb = new StringBuilder();
                    char firstChar = string.charAt(0);
                    string = A2.d_2.k(sb, Character.isLowerCase(firstChar) ? h1.v_2.o(firstChar, Locale.getDefault()) : String.valueOf(firstChar), string, 1);
                }
                boolean pre = optionPreRoll.j;
                // Each toggle row gets its holder both in its result handler and in its toggle
                // action, with an index that distinguishes the rows.
                ActionPopup.addItem(popup, string, null, new ResultHandler(optionPreRoll, 0), false, false, null, null, null, null, null, pre, false, null, null, null, false, new FlagToggleAction(optionPreRoll, 0), 64506);
                Context context3 = NavigatorApplication.instance;
                if (context3 == null) {
                    context3 = null;
                }
                String string2 = context3.getString(2131952241);
                if (string2.length() > 0) {
                    StringBuilder sb = new StringBuilder();
                    char firstChar = string2.charAt(0);
                    string2 = A2.d_2.k(sb, Character.isLowerCase(firstChar) ? h1.v_2.o(firstChar, Locale.getDefault()) : String.valueOf(firstChar), string2, 1);
                }
                boolean mobileOs = optionMobileOs.j;
                ActionPopup.addItem(popup, string2, null, new ResultHandler(optionMobileOs, 1), false, false, null, null, null, null, null, mobileOs, false, null, null, null, false, new FlagToggleAction(optionMobileOs, 1), 64506);
                Context context4 = NavigatorApplication.instance;
                if (context4 == null) {
                    context4 = null;
                }
                String string3 = context4.getString(2131952368);
                if (string3.length() > 0) {
                    StringBuilder sb = new StringBuilder();
                    char firstChar = string3.charAt(0);
                    string3 = A2.d_2.k(sb, Character.isLowerCase(firstChar) ? h1.v_2.o(firstChar, Locale.getDefault()) : String.valueOf(firstChar), string3, 1);
                }
                boolean mobileOsWithPlayer = optionMobileOsWithPlayer.j;
                // This row and the later toggle rows use ToggleFlagAction instead of
                // FlagToggleAction. The auto-start and subtitle rows also use ResultNotifier
                // instead of ResultHandler.
                ActionPopup.addItem(popup, string3, null, new ResultHandler(optionMobileOsWithPlayer, 2), false, false, null, null, null, null, null, mobileOsWithPlayer, false, null, null, null, false, new ToggleFlagAction(optionMobileOsWithPlayer, 1), 64506);
                // The auto-start row appears only when bit 128 of BitFlags.flags is set.
                if ((BitFlags.flags & 128) == 128) {
                    Context context5 = NavigatorApplication.instance;
                    if (context5 == null) {
                        context5 = null;
                    }
                    String string4 = context5.getString(2131952534);
                    if (string4.length() > 0) {
                        StringBuilder sb = new StringBuilder();
                        char firstChar = string4.charAt(0);
                        string4 = A2.d_2.k(sb, Character.isLowerCase(firstChar) ? h1.v_2.o(firstChar, Locale.getDefault()) : String.valueOf(firstChar), string4, 1);
                    }
                    boolean autoStart = enableAutoStart.j;
                    ActionPopup.addItem(popup, string4, null, new ResultNotifier(enableAutoStart, 0), false, false, null, null, null, null, null, autoStart, false, null, null, null, false, new ToggleFlagAction(enableAutoStart, 2), 64506);
                }
                if (mobile) {
                    Context context6 = NavigatorApplication.instance;
                    if (context6 == null) {
                        context6 = null;
                    }
                    String subtitleLabel = context6.getString(2131951676);
                    boolean subtitles = showSubtitles.j;
                    ActionPopup.addItem(popup, subtitleLabel, null, new ResultNotifier(showSubtitles, 1), false, false, null, null, null, null, null, subtitles, false, null, null, null, false, new ToggleFlagAction(showSubtitles, 0), 64506);
                }
                Context context7 = NavigatorApplication.instance;
                if (context7 == null) {
                    context7 = null;
                }
                String string5 = context7.getString(2131952566);
                if (string5.length() > 0) {
                    StringBuilder sb = new StringBuilder();
                    char firstChar = string5.charAt(0);
                    string5 = A2.d_2.k(sb, Character.isLowerCase(firstChar) ? h1.v_2.o(firstChar, Locale.getDefault()) : String.valueOf(firstChar), string5, 1);
                }
                // The last row opens a further dialog through ShowDialogAction, which receives the
                // helper, the activity and all five holders. The holders are passed in a different
                // order from the one in which they were created.
                ActionPopup.addItem(popup, string5, null, null, false, false, new ChoiceOption(75), null, null, null, null, null, false, null, null, null, false, new ShowDialogAction(dialogHelper, activity, optionPreRoll, enableAutoStart, optionMobileOs, optionMobileOsWithPlayer, showSubtitles), 65502);
                // Rows appear in the order they were added, so moving an addItem call moves its
                // row in the popup.
                popup.show(activity);
                return Unit.INSTANCE;
            }
            case 2: {
                RenderTarget renderTarget = (RenderTarget) this.payload;
                Z4.a_2 supplier = renderTarget.provider;
                // Nothing is scheduled when the target has no provider or when the provider
                // returns null.
                if (supplier == null) {
                    return Unit.INSTANCE;
                }
                N4.g entry = (N4.g) supplier.c();
                if (entry == null) {
                    return Unit.INSTANCE;
                }
                N4.f_2 handler = AppGlobals.mainHandler;
                // flag chooses the delay: 500 ms when set, otherwise -1, which the check below
                // turns into an immediate post.
                long longValue = Integer.valueOf(this.flag ? 500 : -1).longValue();
                SurfaceView surfaceView = renderTarget.primarySurface;
                // The primary surface is preferred, with fallbackSurface used when it is null. If
                // both are null, the task receives null instead of a WeakReference.
                if (surfaceView == null) {
                    surfaceView = renderTarget.fallbackSurface;
                }
                RenderTarget.DelayedTask delayedTask = new RenderTarget.DelayedTask(surfaceView != null ? new WeakReference(surfaceView) : null, renderTarget, entry);
                // Example: flag false gives -1, so post queues the task on the main handler at
                // once; flag true gives 500, so postDelayed waits 500 ms.
                if (longValue <= 0) {
                    ((Handler) AppGlobals.mainHandler.getValue()).post(delayedTask);
                } else {
                    ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(delayedTask, longValue);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                ChannelRepository channelRepository = (ChannelRepository) this.payload;
                ConcurrentHashMap<String, Channel> channels = channelRepository.index.channels;
                // Looks for a flagged channel that is not a radio channel
                boolean found = false;
                // A channel qualifies only if its type attribute is not "radio", its category,
                // when present, is not Radio, and isNew is true. The first match stops the scan,
                // and an empty map leaves found false.
                if (!channels.isEmpty()) {
                    for (Map.Entry<String, Channel> channelEntry : channels.entrySet()) {
                        Channel channel = channelEntry.getValue();
                        if (Intrinsics.areEqual(channel.getAttribute("type"), "radio")) {
                            continue;
                        }
                        Category category = channel.category;
                        if ((category != null ? category.type : null) == ChannelCategory.Radio || !channel.isNew) {
                            continue;
                        }
                        found = true;
                        break;
                    }
                }
                // The field is overwritten on every run, so it becomes false again when no channel
                // qualifies.
                channelRepository.hasVisibleChannels = found;
                if (this.flag) {
                    N4.f_2 handler = AppGlobals.mainHandler;
                    // Only when flag is set is nextRefresh moved to the current time plus
                    // AppGlobals.timeOffset.
                    channelRepository.nextRefresh = System.currentTimeMillis() + AppGlobals.timeOffset;
                }
                return Unit.INSTANCE;
            }
            default: {
                // The start and end events bracket the whole cleanup, including the cache clearing
                // after any deletion.
                Analytics.logEvent("epg_cleanup_start");
                // The counter holder is shared with EpgLoadTask, and its j value is checked after
                // the file scan.
                a5.k_2 counterHolder = new a5.k_2();
                // An EpgMaxDays value of -1 leaves both days and maxAge null. Any other value, for
                // example 3, is converted by MathUtils.daysToMillis(3) into the age passed to
                // EpgLoadTask.
                int maxDays = (int) AppSettings.EpgMaxDays.getLong(true);
                Integer days = maxDays == -1 ? null : Integer.valueOf(maxDays);
                Long maxAge = days != null ? Long.valueOf(MathUtils.daysToMillis(days)) : null;
                EpgCache cacheHolder = EpgHolder.epgCache;
                if (cacheHolder == null) {
                    cacheHolder = null;
                }
                Iterable list = EmptyList.INSTANCE;
                // Without flag, the keys are the names of the listed channels. With flag, the list
                // stays EmptyList.INSTANCE.
                if (!this.flag) {
                    // The channel names come from ChannelRepository.listChannels on the
                    // scheduler's loader, in the order that method returns them.
                    Iterable channelList = ChannelRepository.listChannels(Scheduler.loader, null, false, true, false, false, 51);
                    ArrayList names = new ArrayList(O4.j_2.l(channelList));
                    for (Channel channel : (Iterable<Channel>) channelList) {
                        names.add(channel.name);
                    }
                    list = names;
                }
                // EpgLoadTask's b is called once per file with a channel name, and a Long result
                // is the time from which the cutoff is derived.
                EpgLoadTask loadTask = new EpgLoadTask(counterHolder, 0, maxAge);
                Iterable keys = list;
                cacheHolder.getClass();
                // The map's capacity is derived from the key count and raised to at least 16.
                int capacity = O4.w_2.b(O4.j_2.l(keys));
                if (capacity < 16) {
                    capacity = 16;
                }
                LinkedHashMap keyMap = new LinkedHashMap(capacity);
                Iterator keyIterator = keys.iterator();
                while (keyIterator.hasNext()) {
                    Object key = keyIterator.next();
                    String playerHashKey = (String) key;
                    ((DispatchHolder) ((DispatchHolder) cacheHolder.dispatch).holder).getClass();
                    // Keys are stored under DispatchHolder.hashKey of each channel name, so the
                    // hash part of a cache file's name can be mapped back to its channel below.
                    keyMap.put(DispatchHolder.hashKey(playerHashKey), key);
                }
                // This list gathers the files to delete; 10000 is only its initial capacity.
                List<File> cachedFiles = new ArrayList<>(10000);
                DirectoryFilter directoryFilter = new DirectoryFilter();
                File cacheDir = (File) ((DispatchHolder) ((DispatchHolder) cacheHolder.dispatch).holder).holder;
                // Only the cache root's subdirectories that pass DirectoryFilter are scanned, one
                // level deep. Deeper directories are skipped, and a null listing is treated as
                // empty.
                File[] directories = cacheDir.listFiles(directoryFilter);
                if (directories != null) {
                    for (File dir : directories) {
                        File[] files = dir.listFiles();
                        if (files != null) {
                            for (File file : files) {
                                if (!file.isDirectory()) {
                                    // The first three characters of the name are base-36 date parts
                                    String fileName = file.getName();
                                    // The name is split at '.' into a date part, before it, and a
                                    // key-hash part, after it.
                                    String contentWithoutExtension = i5.k_2.I0(fileName, '.', "");
                                    String keyHash = i5.k_2.M0(fileName, ".");
                                    String contentByDay = i5.k_2.F0(contentWithoutExtension, new f5.f_2(0, 0, 1));
                                    h1.v_2.b(36);
                                    // Each of the first three characters is parsed on its own in
                                    // base 36. A character outside 0-9 and a-z throws
                                    // NumberFormatException and ends the whole cleanup.
                                    int timeByte = Integer.parseInt(contentByDay, 36);
                                    String contentByHour = i5.k_2.F0(contentWithoutExtension, new f5.f_2(1, 1, 1));
                                    h1.v_2.b(36);
                                    int intHour = Integer.parseInt(contentByHour, 36);
                                    String contentByMinute = i5.k_2.F0(contentWithoutExtension, new f5.f_2(2, 2, 1));
                                    h1.v_2.b(36);
                                    int intMinute = Integer.parseInt(contentByMinute, 36);
                                    // Each part is zero-padded to two digits and combined into the
                                    // string compared below. Example: "3", "a" and "f" parse to 3,
                                    // 10 and 15, which pad to "03", "10" and "15".
                                    String localTimeDisplay = m2.a_2.d(timeByte < 10 ? C5.b_2.j("0", timeByte) : String.valueOf(timeByte), intHour < 10 ? C5.b_2.j("0", intHour) : String.valueOf(intHour), intMinute < 10 ? C5.b_2.j("0", intMinute) : String.valueOf(intMinute));
                                    String channelKey = (String) keyMap.get(keyHash);
                                    // A file whose hash matches no channel, or whose channel gets
                                    // null from loadTask.b, skips the age check and is always
                                    // collected.
                                    Long timeFilter = channelKey == null ? null : (Long) loadTask.b(channelKey);
                                    if (timeFilter != null) {
                                        // one day in milliseconds
                                        double localTimeOffset = (86400000L) * 1.0d;
                                        SimpleDateFormat formatter = (SimpleDateFormat) ((DateFormatHolder) ((N4.f_2) cacheHolder.dateFormat).getValue()).format.get();
                                        N4.f_2 handler = AppGlobals.mainHandler;
                                        // One day in milliseconds is subtracted from the returned
                                        // time before it is formatted with the cache's
                                        // SimpleDateFormat.
                                        long formatTimeOffset = ((long) localTimeOffset);
                                        long epochMillis = timeFilter.longValue();
                                        long dateTimeOffset = epochMillis - formatTimeOffset;
                                        Long shiftedMillis = Long.valueOf(dateTimeOffset);
                                        String timeDisplay = formatter.format(shiftedMillis);
                                        // When the cutoff string sorts before the file's date
                                        // string, the file is kept; files dated at or before the
                                        // cutoff are collected. The comparison is lexical, so it
                                        // relies on both strings sharing the same layout.
                                        if (timeDisplay.compareTo(localTimeDisplay) < 0) {
                                            continue;
                                        }
                                    }
                                    cachedFiles.add(file);
                                }
                            }
                        }
                    }
                }
                // Collected files are deleted, and the LRU cache is emptied, only when the
                // application's runtime class is WL and SignatureCheck.isSignatureValid passes for
                // Ids.codes. Otherwise nothing is deleted, but the steps below still run.
                if (!cachedFiles.isEmpty()) {
                    NavigatorApplication app = NavigatorApplication.instance;
                    (app == null ? null : app).getClass();
                    NavigatorApplication app2 = NavigatorApplication.instance;
                    NavigatorApplication application = app2 == null ? null : app2;
                    Class<?> parentClass = application.getClass();
                    if (WL.class.equals(parentClass)) {
                        int check = SignatureCheck.gate;
                        NavigatorApplication app3 = NavigatorApplication.instance;
                        NavigatorApplication app4 = app3 != null ? app3 : null;
                        (app3 != null ? app3 : null).getClass();
                        if (SignatureCheck.isSignatureValid(app4, Ids.codes)) {
                            N4.f_2 handler = AppGlobals.mainHandler;
                            for (File cachedFile : cachedFiles) {
                                cachedFile.delete();
                            }
                            ((LruCache) cacheHolder.cache).evictAll();
                        }
                    }
                }
                if (counterHolder.j > 0) {
                    N4.f_2 handler = AppGlobals.mainHandler;
                }
                // Logging the end event and clearing the program cache happen whether or not any
                // file was deleted.
                Analytics.logEvent("epg_cleanup_end");
                LruCache<String, N4.d_2<Long, Program>> programCache = EpgController.programCache;
                EpgController.CacheClearer.clearCache();
                // In this branch the payload must be an EpgIconRefresher. Its callback, when set,
                // runs last, after the caches have been cleared.
                Z4.a_2<Unit> callback = ((EpgIconRefresher) this.payload).callback;
                if (callback != null) {
                    callback.c();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
