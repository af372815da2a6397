/*
 * Configures the application at start-up: initDependencies writes this build's configuration into
 * static fields of other classes. It turns off features, logs and cache, plugs in providers and
 * handlers, and merges default setting values, replacing any stored under the same keys. It also
 * sets channel-source defaults and sets up the action menu, update checker and channel number
 * picker. initSettings copies modules from an iterator into ModuleRegistry.modules.
 */
package studio.daldefen.ottnavigator;

import app.actions.ChannelNumberPicker;
import app.actions.DispatchAction;

import app.settings.ResourceProvider;

import kotlin.collections.EmptyIterator;
import app.collections.MapUtils;

import android.os.Build;

import app.live.player.ActivityStateListener;
import live.LiveAction;
import app.live.player.MarginLayoutSetter;

import app.settings2.ActionMenuBuilder;
import app.settings2.AppFlags;
import app.settings2.AppSettings;
import app.settings2.PreferenceItem;
import app.settings2.PrefDefinitions;
import config.SettingsAction;

import app.movie.net.SourceHolder;

import app.catalog.PlaybackNotifier;

import app.defaults.Provider;
import app.defaults.UpdateChecker;

import app.action.DispatchTask;

import handlers.SetupHandler;


import app.prefs.ChannelSource;

import app.runtime.Features;

import modules.Module;
import modules.ModuleRegistry;

import kotlin.ranges.IntRange;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class WL extends NavigatorApplication {
    @Override
    public final void initDependencies() {
        // These three static switches are turned off on every call of initDependencies.
        Features.enabled = false;
        AppFlags.enableLogs = false;
        AppFlags.enableCache = false;
        // Only the single key "nvt" is known to SourceHolder, and that set cannot be modified.
        SourceHolder.knownKeys = Collections.singleton("nvt");
        // The listener is appended, so each call of initDependencies adds one more.
        PlaybackNotifier.listeners.add(new ActivityStateListener());
        EmptyStub prefChangeHandler = new EmptyStub();
        ActionMenuBuilder.sectionsSource = new DispatchAction(18, prefChangeHandler);
        Provider.providersSupplier = new ResourceProvider(23);
        Provider.entryFilter = new SetupHandler(16);
        // Default values of the app settings for this build
        AppSettings.defaultValues.putAll(MapUtils.mapOf(
                new N4.d_2<>(AppSettings.Difficulty.key, "1"),
                new N4.d_2<>(AppSettings.EpgMaxDays.key, "7"),
                new N4.d_2<>(AppSettings.EpgRereadRate.key, "4"),
                new N4.d_2<>(AppSettings.EpgReloadOnNew.key, "true"),
                new N4.d_2<>(AppSettings.ShowClockInPlayer.key, "br"),
                new N4.d_2<>(AppSettings.ChannelSortMode.key, "prov"),
                new N4.d_2<>(AppSettings.ChannelFavTop.key, "false"),
                new N4.d_2<>(AppSettings.ReorderAllCats.key, "false"),
                new N4.d_2<>(AppSettings.TimeAmPm.key, "false"),
                new N4.d_2<>(AppSettings.BufferSize.key, "4"),
                new N4.d_2<>(AppSettings.PaletteStyle.key, "rndt"),
                new N4.d_2<>(AppSettings.PlayDisableBuffering.key, "true"),
                new N4.d_2<>(AppSettings.Language.key, "bg"),
                new N4.d_2<>(AppSettings.ModuleArchive.key, "true"),
                new N4.d_2<>(AppSettings.TvGuide.key, "true"),
                new N4.d_2<>(AppSettings.AutoStartLastChannel.key, "live"),
                new N4.d_2<>(AppSettings.HomeStatusIP.key, "true"),
                new N4.d_2<>(AppSettings.QuickStartCache.key, "true")));
        ActionMenuBuilder.Defaults.allowAll = false;
        ActionMenuBuilder.Defaults.compact = true;
        ActionMenuBuilder.Defaults.hideDisabled = true;
        BrowseFragment.Section.Search.enabled = true;
        // put replaces any existing entries for these four preference keys in
        // ChannelSource.defaults.
        HashMap<String, String> map = ChannelSource.defaults;
        map.put(PrefDefinitions.appBackExit.key, "true");
        map.put(PrefDefinitions.featureToggle.key, "false");
        map.put(PrefDefinitions.extraToggle.key, "true");
        map.put(PrefDefinitions.offsetSetting.key, "-99");
        UpdateChecker.downloadUrlSupplier = new ResourceProvider(24);
        ChannelSource.PluginQuery.register(UpdateChecker.checkPreference, UpdateChecker.channelPreference);
        // fallbackSource is set only on API level 24 (Android 7.0) and up; on older versions it
        // keeps its previous value.
        if (Build.VERSION.SDK_INT >= 24) {
            ActionMenuBuilder.fallbackSource = new SettingsAction(22);
        }
        UpdateChecker.urlMapper = new SetupHandler(17);
        List list = Collections.singletonList(new PreferenceItem(false, new SetupHandler(20), null, new LiveAction(10), new SetupHandler(21), null, null, null, null, null, null, null, new LiveAction(11), null, null, new SetupHandler(22), false, null, false, false, false, 4157413));
        // The current limitTransform is passed into the new DispatchTask together with the list,
        // so whatever it held at this point stays reachable from the replacement.
        ActionMenuBuilder.limitTransform = new DispatchTask(ActionMenuBuilder.limitTransform, 15, list);
        ChannelNumberPicker.enabled = true;
        // IntRange is closed, so the range covers 0 through 99 inclusive, 100 numbers.
        ChannelNumberPicker.channelRange = new IntRange(0, 99);
        ChannelNumberPicker.uriMapper = new LiveAction(2);
        // Assigned only when still null, so a layout setter set earlier is kept.
        if (BrowseFragment.layoutSetter == null) {
            BrowseFragment.layoutSetter = new MarginLayoutSetter();
        }
    }

    @Override
    public final void initSettings() {
        // EmptyIterator has no elements, so the loop body never runs and ModuleRegistry.modules is
        // not changed.
        Iterator iterator = EmptyIterator.INSTANCE;
        while (iterator.hasNext()) {
            Module module = (Module) iterator.next();
            ModuleRegistry.modules.add(module);
        }
    }
}
