/*
 * Carries out the application's deferred startup work, one step per instance, chosen by mode.
 * Modes 0 to 3 each run one check or step. Any other mode runs the full sequence: it logs
 * providers, schedules jobs, runs build and signature checks, refreshes providers and registers a
 * screen-state receiver. It also posts modes 1 and 2 back onto the main handler. The steps share
 * the BitFlags.flags bitmask and the PlaybackNotifier listeners, and timing rests on Scheduler and
 * AppGlobals.postDelayed.
 */
package app.live.player;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Debug;

import app.store.Analytics;
import app.catalog.AppInitializer;
import app.catalog.MigrationRunner;
import app.catalog.PlaybackNotifier;
import app.catalog.Scheduler;
import app.core.AppGlobals;
import app.core.ContentCache;
import app.defaults.Catalog;
import app.defaults.Catalog.ProviderEntry;
import app.defaults.ProviderBase;
import app.favorites.Filter;
import app.premium.PremiumManager;
import app.settings.ConfigProvider;
import app.settings.Logger;
import app.settings.NetworkFlags;
import app.settings.SignatureCheck;
import app.settings.StartupAction;
import app.settings.SystemHelper;
import app.settings2.ActionMenuBuilder;
import app.settings2.AppFlags;
import app.settings2.AppSettings;
import app.settings2.PrefDefinitions;
import app.prefs.ChannelSource;
import app.chars.CharCase;
import app.util.MathUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.WL;

import unnamed.AppController;

/**
 * Runs one deferred startup step chosen by mode, and every branch returns Unit.INSTANCE. The default
 * branch schedules modes 1 and 2 itself, 5000 ms and 2000 ms after it runs.
 */
public final class AppInitTask implements Z4.a_2 {
    /**
     * Values 0 to 3 pick a single step. Any other value runs the full sequence in the default
     * branch.
     */
    public final int mode;
    /**
     * The application whose label, class, premium component and receiver the branches use.
     */
    public final NavigatorApplication app;

    public AppInitTask(NavigatorApplication app, int i) {
        this.mode = i;
        this.app = app;
    }

    @Override
    public final Object c() {
        switch (this.mode) {
            case 0: {
                // The label checksum must match the stored code, otherwise the integrity flag is raised.
                if (Ids.codes[1] != CharCase.hashOf("Giga Navigator", "giganavigator" + this.app.getApplicationInfo().loadLabel(this.app.getPackageManager()))) {
                    // Flags accumulate with OR and are never cleared here. Every flag set in this
                    // class is followed by dispatching Filter(10) to PlaybackNotifier.
                    BitFlags.flags |= 0x100000;
                    CopyOnWriteArrayList<PlaybackNotifier.PlaybackListener> listeners = PlaybackNotifier.listeners;
                    PlaybackNotifier.dispatch(new Filter(10));
                    Scheduler.scheduleRandomDelay();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // Walks two superclass levels up from the application's runtime class and requires
                // exactly android.app.Application there. Any other hierarchy depth sets 0x2000.
                if (!Intrinsics.areEqual(this.app.getClass().getSuperclass().getSuperclass(), Application.class)) {
                    N4.f_2 handlerLazy = AppGlobals.mainHandler;
                    BitFlags.flags |= 0x2000;
                    CopyOnWriteArrayList<PlaybackNotifier.PlaybackListener> listeners = PlaybackNotifier.listeners;
                    PlaybackNotifier.dispatch(new Filter(10));
                    Scheduler.initialize();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                NavigatorApplication navigatorApplication = this.app;
                // Unlike the other branches, flag 0x40 is set unconditionally whenever mode 2
                // runs.
                BitFlags.flags |= 0x40;
                CopyOnWriteArrayList<PlaybackNotifier.PlaybackListener> listeners = PlaybackNotifier.listeners;
                PlaybackNotifier.dispatch(new Filter(10));
                ChannelSource colorPicker = PrefDefinitions.customColorPicker;
                // The color picker preference becomes false unless a PremiumManager component
                // exists and allows premium.
                boolean premiumAllowed = false;
                PremiumManager premiumManager = navigatorApplication.component;
                if (premiumManager != null) {
                    premiumAllowed = premiumManager.isPremiumAllowed();
                }
                colorPicker.set(premiumAllowed);
                // Settings are applied before the migrations run.
                AppInitializer.applySettings(true);
                new MigrationRunner().runMigrations();
                return Unit.INSTANCE;
            }
            case 3: {
                // The boot wait happens only when AppFlags.isEnabled and RunAtBoot are both true.
                // Otherwise the branch goes straight to scheduling.
                if (AppFlags.isEnabled && AppSettings.RunAtBoot.getBoolean(false)) {
                    N4.f_2 handlerLazy = AppGlobals.mainHandler;
                    // On boot, wait until the clock is valid and the network is available, at most WaitForNet seconds.
                    if (System.currentTimeMillis() + AppGlobals.timeOffset < AppController.clock.getTime() || !NetworkFlags.hasValidNetwork()) {
                        boolean started = false;
                        long currentTimeMillis = System.currentTimeMillis() + AppGlobals.timeOffset;
                        do {
                            if (!started) {
                                started = true;
                            }
                            try {
                                // Polls every 100 ms. An interrupt only cuts one sleep short and
                                // is swallowed, so the loop keeps waiting.
                                Thread.sleep(100);
                            } catch (InterruptedException unused) {
                            }
                            long waitStart = currentTimeMillis;
                            // WaitForNet is re-read on each pass and scaled from seconds to
                            // milliseconds. With 30, the loop breaks once 30000 ms have passed
                            // since currentTimeMillis was captured, even if the clock or network
                            // is still not ready.
                            if (((long) (Integer.valueOf((int) AppSettings.WaitForNet.getInt(true)).doubleValue() * 1000.0d)) + waitStart < System.currentTimeMillis() + AppGlobals.timeOffset) {
                                break;
                            }
                        } while (System.currentTimeMillis() + AppGlobals.timeOffset < AppController.clock.getTime() || !NetworkFlags.hasValidNetwork());
                    }
                }
                boolean debugFlag = ActionMenuBuilder.Defaults.debugFlag;
                // This runs after the wait, so on boot the ConfigProvider(28) job is scheduled
                // only once the wait ends. Its delay comes from MathUtils.randomInt(5).
                Scheduler.scheduleDelayed(MathUtils.randomInt(5), new ConfigProvider(28));
                Logger.log(false, null);
                return Unit.INSTANCE;
            }
            default: {
                NavigatorApplication navigatorApplication = this.app;
                boolean firstProvider = true;
                // The first provider also produces app_login, and every provider, the first
                // included, produces login_active_provider. With providers A and B the order is
                // app_login(A), login_active_provider(A), login_active_provider(B). An empty
                // catalog logs nothing.
                for (ProviderEntry providerEntry : Catalog.providers) {
                    if (firstProvider) {
                        Analytics.logEvent("app_login", "method", providerEntry.template.name);
                        firstProvider = false;
                    }
                    Analytics.logEvent("login_active_provider", "provider", providerEntry.template.name);
                }
                Scheduler.scheduleDefault(new StartupAction(navigatorApplication, 1));
                // ConfigProvider(25) is scheduled with a delay of 1800000.
                Scheduler.scheduleDelayed(1800000L, new ConfigProvider(25));
                // A connected debugger, or the FLAG_DEBUGGABLE bit (value 2) in ApplicationInfo,
                // leads to startCrashThread and skips the signature check. Only a non-debuggable
                // build with no debugger reaches isSignatureValid.
                if (!Debug.isDebuggerConnected()) {
                    if ((((ApplicationInfo) NetworkFlags.applicationInfo.getValue()).flags & 2) == 0) {
                        if (!SignatureCheck.isSignatureValid(navigatorApplication, Ids.codes)) {
                            BitFlags.flags |= 0x200000;
                            CopyOnWriteArrayList<PlaybackNotifier.PlaybackListener> listeners = PlaybackNotifier.listeners;
                            PlaybackNotifier.dispatch(new Filter(10));
                            Scheduler.scheduleRandomDelay();
                        }
                    } else {
                        NetworkFlags.startCrashThread();
                    }
                } else {
                    NetworkFlags.startCrashThread();
                }
                N4.f_2 handlerLazy = AppGlobals.mainHandler;
                AppGlobals.postDelayed(Integer.valueOf(2500).longValue(), new StartupAction(navigatorApplication, 2));
                // The last decimal digit of the version code must be in the collection returned by
                // O4.n_2.P; for example, 1234 % 10 = 4. If the digit is absent, flag 0x1000 is
                // set.
                if (!O4.n_2.P(new f5.f_2(0, 9, 1)).contains(SystemHelper.getVersionCode() % 10)) {
                    BitFlags.flags |= 0x1000;
                    CopyOnWriteArrayList<PlaybackNotifier.PlaybackListener> listeners = PlaybackNotifier.listeners;
                    PlaybackNotifier.dispatch(new Filter(10));
                    Scheduler.initialize();
                }
                NavigatorApplication instance = NavigatorApplication.instance;
                if (instance == null) {
                    instance = null;
                }
                // Class.equals is used, so the running application must be exactly WL. A subclass
                // of WL also sets 0x2000.
                if (!WL.class.equals(instance.getClass())) {
                    BitFlags.flags |= 0x2000;
                    CopyOnWriteArrayList<PlaybackNotifier.PlaybackListener> listeners = PlaybackNotifier.listeners;
                    PlaybackNotifier.dispatch(new Filter(10));
                    Scheduler.initialize();
                }
                // Relative to this point, mode 2 is due at 2000 ms, StartupAction 2 at 2500 ms,
                // mode 1 at 5000 ms and StartupAction 3 at a random delay between 10000 and 120000
                // ms. Mode 2 is posted later, below, but comes due first.
                AppGlobals.postDelayed((long) (Integer.valueOf(5).doubleValue() * 1000.0d), new AppInitTask(navigatorApplication, 1));
                AppGlobals.postDelayed(MathUtils.randomBetween((long) (Integer.valueOf(10).doubleValue() * 1000.0d), (long) (Integer.valueOf(120).doubleValue() * 1000.0d)), new StartupAction(navigatorApplication, 3));
                Catalog catalog = Catalog.INSTANCE;
                SharedPreferences prefs = AppSettings.Companion.preferences();
                // Matching entries are gathered first and updated in a second loop, so
                // Catalog.update never runs while Catalog.providers is being iterated. Disabled
                // entries and providers with custom headers are skipped.
                ArrayList<ProviderEntry> pending = new ArrayList<>();
                for (ProviderEntry providerEntry : Catalog.providers) {
                    if (providerEntry.enabled) {
                        ProviderBase providerBase = providerEntry.provider;
                        if (providerBase == null) {
                            providerBase = null;
                        }
                        if (!providerBase.hasCustomHeaders()) {
                            pending.add(providerEntry);
                        }
                    }
                }
                Iterator<ProviderEntry> pendingIterator = pending.iterator();
                while (pendingIterator.hasNext()) {
                    // Each update gets the same SharedPreferences instance, fetched once above.
                    Catalog.INSTANCE.update(pendingIterator.next(), prefs);
                }
                // An exception from any of the receiver work is logged and startup continues. This
                // includes the unregister in the else branch, which has no inner try.
                try {
                    if (AppFlags.isEnabled) {
                        boolean runAtBoot = AppSettings.RunAtBoot.getBoolean(true);
                        N4.f_2 receiverLazy = navigatorApplication.activityCallbacks;
                        if (runAtBoot) {
                            // Any existing registration is removed first, so the receiver is not
                            // registered twice. A failed unregister is logged and registration
                            // still proceeds.
                            if (receiverLazy.a()) {
                                try {
                                    navigatorApplication.unregisterReceiver((BroadcastReceiver) receiverLazy.getValue());
                                } catch (Exception e) {
                                    AppGlobals.logError(e, null);
                                }
                            }
                            // API 33 and later use the registerReceiver overload that takes an
                            // export flag. Both branches build the same filter.
                            if (Build.VERSION.SDK_INT >= 33) {
                                BroadcastReceiver receiver = (BroadcastReceiver) receiverLazy.getValue();
                                IntentFilter filter = new IntentFilter();
                                filter.addAction("android.intent.action.SCREEN_ON");
                                // SCREEN_ON is always listened for, SCREEN_OFF only when
                                // NetworkFlags.isRestricted() is false.
                                if (!NetworkFlags.isRestricted()) {
                                    filter.addAction("android.intent.action.SCREEN_OFF");
                                }
                                navigatorApplication.registerReceiver(receiver, filter, android.content.Context.RECEIVER_EXPORTED);
                            } else {
                                BroadcastReceiver receiver = (BroadcastReceiver) receiverLazy.getValue();
                                IntentFilter filter = new IntentFilter();
                                filter.addAction("android.intent.action.SCREEN_ON");
                                if (!NetworkFlags.isRestricted()) {
                                    filter.addAction("android.intent.action.SCREEN_OFF");
                                }
                                navigatorApplication.registerReceiver(receiver, filter);
                            }
                        } else if (receiverLazy.a()) {
                            navigatorApplication.unregisterReceiver((BroadcastReceiver) receiverLazy.getValue());
                        }
                    }
                } catch (Exception e) {
                    AppGlobals.logError(e, null);
                }
                boolean debugFlag = ActionMenuBuilder.Defaults.debugFlag;
                ContentCache<String, ChannelSource> sourceCache = ChannelSource.registry;
                AppGlobals.postDelayed((long) (Integer.valueOf(2).doubleValue() * 1000.0d), new AppInitTask(navigatorApplication, 2));
                CopyOnWriteArrayList<PlaybackNotifier.PlaybackListener> listeners = PlaybackNotifier.listeners;
                // Filter(19) is dispatched last, after everything above has run or been scheduled.
                PlaybackNotifier.dispatch(new Filter(19));
                return Unit.INSTANCE;
            }
        }
    }
}
