/*
 * Runs one of several settings-screen actions, chosen by the kind given at construction, against
 * the ScreenState it holds. c() switches on kind. Some kinds open the EPG-source or user-VOD
 * dialogs, one toggles a setting before reopening a dialog, and several only invoke the screen's
 * pending callback. Kind 5 performs a full reset: it clears stored settings and channel-source
 * overrides, empties the cache directory and relaunches the main activity. Every branch returns
 * Unit.INSTANCE.
 */
package app.actions;

import android.app.Activity;
import android.content.Intent;

import app.catalog.Scheduler;
import kotlin.collections.AbstractIterator;
import app.collections.CollectionCapacity;
import app.collections.CollectionUtils;
import app.io.FileWalker;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import app.settings2.AppSettings;
import app.settings2.EpgSourcesDialog;
import app.settings2.ScreenState;
import app.settings2.UserVodsDialog;
import app.prefs.ChannelSource;
import app.tasks.ActionTask4;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import studio.daldefen.ottnavigator.AppState;
import studio.daldefen.ottnavigator.MainActivity;
import studio.daldefen.ottnavigator.NavigatorApplication;

public final class CleanupAction implements Z4.a_2 {
  /**
   * Selects the branch in c(). Values 0 to 7 have their own case, and any other value falls to the
   * default, which behaves like kinds 1, 4 and 7.
   */
  public final int kind;
  public final ScreenState owner;

  public CleanupAction(ScreenState screen, int kind) {
    this.kind = kind;
    this.owner = screen;
  }

  @Override
  public final Object c() {
    ScreenState screen = this.owner;
    switch (kind) {
      case 0: {
        Activity activity = screen.activity;
        // Schedules a new ActionTask4 for the screen's activity with 3 as its second argument and
        // returns at once, without waiting for it to run.
        Scheduler.scheduleDefault(new ActionTask4(activity, 3));
        return Unit.INSTANCE;
      }
      case 1: {
        // Kinds 1, 4, 7 and the default only forward to the screen's pending callback, and they do
        // nothing when it is null.
        Z4.a_2<Unit> supplier2 = screen.pendingCallback;
        if (supplier2 != null) {
          supplier2.c();
        }
        return Unit.INSTANCE;
      }
      case 2: {
        AppSettings userEpgTrust = AppSettings.UserEpgTrust;
        // Flips UserEpgTrust, reading an unset value as true, so the first toggle stores false.
        // The EPG sources dialog is then shown, as in kind 3.
        AppSettings.Companion.set(AppSettings.companion, userEpgTrust, !userEpgTrust.getBoolean(true));
        EpgSourcesDialog.show(screen);
        return Unit.INSTANCE;
      }
      case 3: {
        EpgSourcesDialog.show(screen);
        return Unit.INSTANCE;
      }
      case 4: {
        Z4.a_2<Unit> callback = screen.pendingCallback;
        if (callback != null) {
          callback.c();
        }
        return Unit.INSTANCE;
      }
      case 5: {
        // reset stored settings, clear the cache and restart the main activity
        AppSettings[] appSettingsArr = (AppSettings[]) AppSettings.allValues.getValue();
        ArrayList items = new ArrayList<>();
        for (AppSettings appSettings : appSettingsArr) {
          // InstallId is always kept, and settings whose current value is null are skipped because
          // they hold nothing to clear.
          if (appSettings != AppSettings.InstallId && appSettings.currentValue() != null) {
            items.add(appSettings);
          }
        }
        if (!items.isEmpty()) {
          // Sizes the map from the item count with 16 as the floor. Every collected setting is put
          // with a null value, and the whole map goes to applyValues in one call with false.
          int capacity = CollectionCapacity.mapCapacity(CollectionUtils.sizeOrDefault(items));
          Map map = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
          for (Object item : items) {
            map.put(item, null);
          }
          AppSettings.Companion.applyValues(map, false);
        }
        // Queries all plugin channel sources and resets with set(null) only those that are enabled
        // and whose value differs from their default.
        Iterable pluginList = ChannelSource.PluginQuery.query(null);
        ArrayList channelSources = new ArrayList<>();
        for (Object next : pluginList) {
          ChannelSource source = (ChannelSource) next;
          if (!source.disabled && !Intrinsics.areEqual(source.getValue(), source.getDefault())) {
            channelSources.add(next);
          }
        }
        if (!channelSources.isEmpty()) {
          for (ChannelSource source : (ArrayList<ChannelSource>) channelSources) {
            source.set(null);
          }
        }
        // listFiles returns null when the cache directory cannot be listed, and then nothing is
        // deleted. Each top-level entry is walked, and delete is tried on every file visited; a
        // failed delete does not stop the walk.
        File[] listFiles = NavigatorApplication.instance.getCacheDir().listFiles();
        if (listFiles != null) {
          int length = listFiles.length;
          for (int i = 0; i < length; i++) {
            File file = listFiles[i];
            FileWalker walker = new FileWalker(file);
            AbstractIterator it2 = walker.new Walk();
            boolean z = true;
            while (it2.hasNext()) {
              File file2 = (File) it2.next();
              if ((file2.delete() || !file2.exists()) && z) {
                continue;
              }
              z = false;
            }
          }
        }
        Activity activity2 = screen.activity;
        // Finishes the settings activity and removes its task before the main activity is started
        // again.
        activity2.finishAndRemoveTask();
        NavigatorApplication.instance.isReady = true;
        // The current executor is read before the static field is set to null, so the old instance
        // can still be handed to AppState.startWorker after MainActivity is started.
        ScheduledThreadPoolExecutor executor = Scheduler.executor;
        Scheduler.executor = null;
        Intent intent = new Intent(activity2, MainActivity.class);
        intent.addFlags(335544320);
        activity2.startActivity(intent);
        AppState.startWorker(executor);
        return Unit.INSTANCE;
      }
      case 6: {
        UserVodsDialog.show(screen);
        return Unit.INSTANCE;
      }
      case 7: {
        Z4.a_2<Unit> supplier3 = screen.pendingCallback;
        if (supplier3 != null) {
          supplier3.c();
        }
        return Unit.INSTANCE;
      }
      default: {
        Z4.a_2<Unit> callback7 = screen.pendingCallback;
        if (callback7 != null) {
          callback7.c();
        }
        return Unit.INSTANCE;
      }
    }
  }
}
