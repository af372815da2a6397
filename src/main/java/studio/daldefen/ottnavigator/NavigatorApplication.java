/*
 * Abstract Application that runs its setup only in the app's main process. That setup reads
 * settings, starts statistics, registers preference definitions, builds the premium component
 * before the subclass's initDependencies, and installs an activity tracker through lifecycle
 * callbacks. The static instance is set in the constructor and again in onCreate, and AppAccess
 * and AppState read it from there. Runnables added through addTrimCallback run when onTrimMemory
 * reports level 40 or more, and the same trim also clears AppState's value cache.
 * ScreenStateReceiver uses the tracker to react when the screen turns on or off.
 */
package studio.daldefen.ottnavigator;

import app.core.AppGlobals;


import app.actions.ActionTask;
import app.actions.SwitchLambda;
import diskcache.StorageProvider;
import app.defaults.Catalog;
import app.store.Analytics;
import app.epg2.GuideSettings;
import app.live.player.ActionDispatcher;
import app.live.player.BitFlags;
import app.premium.PremiumAction;
import app.premium.PremiumManager;
import app.premium.PremiumPromptTask;
import app.settings.ConfigProvider;
import helpers.HashHelper;
import app.settings.LocaleHelper;
import app.settings.ResourceProvider;
import app.settings.StartupAction;
import app.settings.SystemHelper;
import app.settings2.AppFlags;
import app.settings2.AppSettings;
import app.settings2.PrefDefinitions;
import app.util.MathUtils;

import unnamed.AppController;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.SparseArray;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.lang.ref.Reference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class NavigatorApplication extends Application implements core.TrimCallbackOwner {

    /**
     * Handles screen-on and screen-off broadcasts and needs onCreate to have set activityTracker
     * first, because the visibility check dereferences it.
     */
    public static final class ScreenStateReceiver extends BroadcastReceiver {
        public final NavigatorApplication navigator;

        public ScreenStateReceiver(NavigatorApplication navigator) {
            super();
            this.navigator = navigator;
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action != null) {
                int hashCode = action.hashCode();
                core.ActivityTracker fallback = null;
                NavigatorApplication navigator = this.navigator;
                // The hash comparison narrows the action and equals confirms it, so a different
                // action that happens to share the hash is still ignored.
                if (hashCode != -2128145023) {
                    // Screen-on acts only when RunAtBoot is on, the tracker reports the app as not
                    // visible and AppFlags.isEnabled is set; it then logs run_screen_on and starts
                    // MainActivity, and logs any failure to start.
                    if (hashCode == -1454123155 && action.equals("android.intent.action.SCREEN_ON") && AppSettings.RunAtBoot.getBoolean(true)) {
                        core.ActivityTracker tracker = navigator.activityTracker;
                        if (!(tracker == null ? null : tracker).isAppVisible()) {
                            if (!AppFlags.isEnabled) {
                                return;
                            }
                            try {
                                Analytics.logEvent("run_screen_on");
                                navigator.startActivity(new Intent(context, MainActivity.class).addFlags(268435456));
                            } catch (Exception ex) {
                                AppGlobals.logError(ex, null);
                            }
                        }
                    }
                } else if (action.equals("android.intent.action.SCREEN_OFF")) {
                    core.ActivityTracker tracker = navigator.activityTracker;
                    // Screen-off matters only while the app is visible, and then sets firstLaunch
                    // on the live MainActivity, if there is one.
                    if ((tracker != null ? tracker : fallback).isAppVisible()) {
                        Reference reference = MainActivity.instance;
                        if (reference != null) {
                            MainActivity activity = (MainActivity) reference.get();
                            if (activity != null) {
                                activity.firstLaunch = true;
                            }
                        }
                    }
                }
            }
        }
    }

    public static final class AppAccess {
        /**
         * Fails with a NullPointerException when there is no instance or when onCreate has not yet
         * built the component.
         */
        public static PremiumManager getComponent() {
            NavigatorApplication instance = NavigatorApplication.instance;
            PremiumManager component = (instance == null ? null : instance).component;
            component.getClass();
            return component;
        }

        /**
         * Returns the stored instance, which is null until an application object has been
         * constructed.
         */
        public static NavigatorApplication getInstance() {
            NavigatorApplication instance = NavigatorApplication.instance;
            return instance == null ? null : instance;
        }

        /**
         * Behaves like getInstance: it returns the stored instance or null.
         */
        public static NavigatorApplication findInstance() {
            NavigatorApplication instance = NavigatorApplication.instance;
            if (instance != null) {
                return instance;
            }
            return null;
        }
    }

    /**
     * Assigned by the constructor, so it is set even in processes where onCreate returns early.
     */
    public static NavigatorApplication instance;
    public static final HashMap<String, String> settingsCache = new HashMap<>();
    public PremiumManager component;
    /** The playback state reset when the background work restarts; none until a player sets one. */
    public playback.PlaybackManager playbackManager;
    /**
     * Its value is used as a CopyOnWriteArrayList of Runnables: addTrimCallback adds to it and
     * onTrimMemory runs it.
     */
    public final N4.f_2 trimCallbacks;
    public boolean isInitialised;
    public final N4.f_2 activityCallbacks;
    public boolean isReady;
    /**
     * Null until the end of onCreate, and never assigned in processes other than the main one.
     */
    public core.ActivityTracker activityTracker;
    /**
     * Advanced by shouldThrottle on premium calls, which spreads throttling over cycles of six.
     */
    public int throttleCounter;
    /** Which screen started first: -1 main, -2 player, -3 studio, -4 VOD player, 0 other. */
    public int startScreen;
    /** Asks the next activity start to replace the scheduler's executor. */
    public boolean resetExecutor;

    /**
     * Setting instance here, before onCreate, lets code reached earlier find the application.
     */
    public NavigatorApplication() {
        ConfigProvider provider = new ConfigProvider(26);
        this.trimCallbacks = new N4.f_2(provider);
        instance = this;
        StartupAction startup = new StartupAction(this, 4);
        this.activityCallbacks = new N4.f_2(startup);
    }

    @Override
    public final void addTrimCallback(Runnable runnable) {
        ((CopyOnWriteArrayList) this.trimCallbacks.getValue()).add(runnable);
    }

    public abstract void initDependencies();

    public abstract void initSettings();

    /**
     * The saved language goes through emptyToNull, and the device default is used whenever that
     * gives null.
     */
    @Override
    public final void attachBaseContext(Context context) {
        String defaultLanguage = LocaleHelper.getDefaultLanguage(context);
        String savedLanguage = MathUtils.emptyToNull(preferences.PreferenceStore.get(context).getString(AppSettings.Language.key, defaultLanguage));
        super.attachBaseContext(LocaleHelper.wrap(context, savedLanguage != null ? savedLanguage : defaultLanguage, false));
    }

    /**
     * Without premium, the result is the customColorPicker preference, unless bit 0x40 of
     * BitFlags.flags is set, in which case it is false. With premium the counter decides: calls
     * that bring it to 1 through 6 return false, false, false, true, true, false.
     */
    public final boolean shouldThrottle() {
        PremiumManager premium = this.component;
        boolean premiumAllowed;
        if (premium != null) {
            premiumAllowed = premium.isPremiumAllowed();
        } else {
            premiumAllowed = false;
        }
        if (!premiumAllowed && ((BitFlags.flags & 0x40) == 64 ? 1 : 0) == 0) {
            app.prefs.ChannelSource unused = PrefDefinitions.sysDeviceVersion;
            return PrefDefinitions.customColorPicker.getBoolean();
        }
        // With premium, only two of every six calls are throttled.
        if (premiumAllowed) {
            int count = this.throttleCounter;
            // Once the counter wraps past Integer.MAX_VALUE to a negative value, it stops
            // advancing and every later premium call returns true.
            if (count >= 0 && (this.throttleCounter = count + 1) % 6 < 4) {
                return false;
            }
        }
        return premiumAllowed;
    }

    @Override
    public final void onCreate() {
        BufferedReader reader = null;
        Application application = null;
        Integer cachedVersionCode = SystemHelper.versionCode;
        String packageName = getPackageName();
        String processName;
        // Application.getProcessName exists from API 28; older releases read the name from
        // /proc/<pid>/cmdline instead, and an IOException leaves the name null.
        if (Build.VERSION.SDK_INT >= 28) {
            processName = Application.getProcessName();
        } else {
            int myPid = android.os.Process.myPid();
            if (myPid <= 0) {
                processName = null;
            } else {
                try {
                    processName = "/proc/" + myPid + "/cmdline";
                    FileReader fileReader = new FileReader(processName);
                    reader = new BufferedReader(fileReader);
                    processName = reader.readLine().trim();
                } catch (IOException exception) {
                    processName = null;
                } finally {
                    if (reader != null) {
                    try {
                    reader.close();
                    } catch (Exception e) {
                        }
                    }
                }
            }
        }
        // Initialise only in the main process.
        if (!packageName.equals(processName)) {
            return;
        }
        // Only the main process gets here, so super.onCreate and all the setup below are skipped
        // in other processes.
        instance = this;
        super.onCreate();
        // initSettings runs before any AppSettings or PrefDefinitions value is read below.
        initSettings();
        CopyOnWriteArrayList<stats.StatisticsListener> listeners = stats.Statistics.listeners;
        // Statistics is enabled from the setting, each registered listener is started, and only
        // then is Statistics flagged as initialized.
        stats.Statistics.setEnabled(AppSettings.AllowStatistics.getBoolean(true));
        for (stats.StatisticsListener listener : stats.Statistics.listeners) {
            listener.start();
        }
        stats.Statistics.initialized = true;
        app.net.HttpClient.appName = "Giga Navigator";
        app.net.HttpClient.appVersion = "1.0.2";
        app.net.HttpClient.actionDispatcher = new ActionDispatcher(7);
        androidx.lifecycle.o_2<GuideSettings> sessionLive = AppState.sessionLiveData;
        AppState.startTime = System.currentTimeMillis();
        Context previousContext = app.store.Analytics.context;
        app.store.Analytics.context = getApplicationContext();
        Context applicationContext = getApplicationContext();
        core.TrimCallbackOwner owner;
        // The application context is normally this object, so the RefreshTask joins trimCallbacks
        // and runs in onTrimMemory.
        if (applicationContext instanceof core.TrimCallbackOwner) {
            owner = (core.TrimCallbackOwner) applicationContext;
        } else {
            owner = null;
        }
        if (owner != null) {
            owner.addTrimCallback(new prefs.RefreshTask(0));
        }
        app.prefs.ChannelSource sysDevice = PrefDefinitions.sysDeviceVersion;
        app.core.ContentCache<String, app.prefs.ChannelSource> channelCache = app.prefs.ChannelSource.registry;
        app.prefs.ChannelSource fullscreenPref = PrefDefinitions.fullscreenLayout;
        // Registers all the preference definitions with ChannelSource.PluginQuery in one call;
        // fullscreenLayout is among them and is also used just below.
        app.prefs.ChannelSource.PluginQuery.register(
                PrefDefinitions.noUpdate,
                fullscreenPref,
                PrefDefinitions.quickSkipFilter,
                PrefDefinitions.selectQuickSearch,
                PrefDefinitions.listNoCount,
                PrefDefinitions.listNoCount2,
                PrefDefinitions.listNoCount3,
                PrefDefinitions.homeChannels,
                PrefDefinitions.homeChannels2,
                PrefDefinitions.homeChannels3,
                PrefDefinitions.homeVodFirst,
                PrefDefinitions.homeVodSecond,
                PrefDefinitions.homeVodThird,
                PrefDefinitions.staticFavChannels,
                PrefDefinitions.customColorPicker,
                PrefDefinitions.searchResultsBehavior,
                PrefDefinitions.vodSort,
                PrefDefinitions.vodDirUp,
                PrefDefinitions.listWepg,
                PrefDefinitions.homeColumns,
                PrefDefinitions.vodNoName,
                PrefDefinitions.searchFuture,
                PrefDefinitions.searchDeep,
                PrefDefinitions.filterJs,
                PrefDefinitions.playerMenuHide,
                PrefDefinitions.restrictPasswordOff,
                PrefDefinitions.uiAnimation,
                PrefDefinitions.uiBackground,
                PrefDefinitions.uiBackgroundUrl,
                PrefDefinitions.uiBackgroundRefresh,
                PrefDefinitions.listNo18,
                PrefDefinitions.listType,
                PrefDefinitions.listColumns,
                PrefDefinitions.listCyclic,
                PrefDefinitions.listPos,
                PrefDefinitions.listSize,
                PrefDefinitions.listSpace,
                PrefDefinitions.playerMenuRecent,
                PrefDefinitions.uiTutorial,
                PrefDefinitions.uiNoHint,
                PrefDefinitions.homeSysLaunch,
                PrefDefinitions.homeCustomPos,
                PrefDefinitions.profileAsk,
                PrefDefinitions.descOneConnection,
                PrefDefinitions.homeStreamJs,
                PrefDefinitions.epgNormalize,
                PrefDefinitions.netCheck,
                PrefDefinitions.appBackExit,
                PrefDefinitions.channelFg,
                PrefDefinitions.channelBg,
                PrefDefinitions.channelOpacity,
                PrefDefinitions.channelSize,
                PrefDefinitions.playerVertical);
        // The install id is hashed before it becomes the statistics user id; with no id, the user
        // id is left as it was.
        String installId = AppSettings.InstallId.getString(true);
        if (installId != null) {
            N4.f_2 installLazy = HashHelper.digester;
            stats.Statistics.setUserId(HashHelper.hash(installId));
        }
        // A value of zero or less means no start time has been stored yet, so the current
        // offset-adjusted time in whole seconds is saved; DelayedRefresh measures elapsed time
        // from it.
        if (fullscreenPref.getInt() <= 0) {
            N4.f_2 globals = AppGlobals.mainHandler;
            fullscreenPref.set((int) ((System.currentTimeMillis() + AppGlobals.timeOffset) / 1000));
        }
        cache.CacheConfig.storageProvider = new StorageProvider(this);
        // The premium component is built and assigned before initDependencies, so subclass setup
        // and AppAccess.getComponent can reach it.
        PremiumManager premium = new PremiumManager();
        PremiumPromptTask promptTask = new PremiumPromptTask(premium, 0);
        premium.snapshotHolder = new N4.f_2(promptTask);
        PremiumAction action = new PremiumAction(premium, 1);
        premium.stateHolder = new N4.f_2(action);
        this.component = premium;
        initDependencies();
        N4.f_2<SparseArray<String>> appStateLazy = app.res.StringTable.strings;
        AppController.instance.init(this);
        Catalog.INSTANCE.load(preferences.PreferenceStore.get(this));
        app.catalog.ProfileManager.load();
        SwitchLambda switchLambda = new SwitchLambda(22, this);
        core.ActivityTracker tracker = new core.ActivityTracker();
        ActionTask task = new ActionTask(switchLambda, tracker, null, 21);
        N4.f_2 lifecycleCallbacks = new N4.f_2(task);
        Context appContext = getApplicationContext();
        if (appContext instanceof Application) {
            application = (Application) appContext;
        }
        if (application != null) {
            application.registerActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) lifecycleCallbacks.getValue());
        }
        this.activityTracker = tracker;
    }

    @Override
    public final void onTrimMemory(int level) {
        N4.f_2 globals = AppGlobals.mainHandler;
        // Trim levels below 40 only reach super.onTrimMemory.
        if (level >= 40) {
            // Each added trim callback runs first; then the cache is emptied and a
            // ResourceProvider task is posted.
            Iterator<Runnable> iterator = ((Iterable) this.trimCallbacks.getValue()).iterator();
            while (iterator.hasNext()) {
                Runnable item = iterator.next();
                item.run();
            }
            CopyOnWriteArrayList<AppState.ValueCache.CacheEntry> entries = AppState.ValueCache.entries;
            AppState.ValueCache.entries.clear();
            AppGlobals.post(new ResourceProvider(26));
        }
        super.onTrimMemory(level);
    }
}
