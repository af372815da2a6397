/*
 * Packs many unrelated one-shot actions into one callable. The int kind picks a branch in c(), and
 * the payload is cast to the type that branch expects, so a kind paired with the wrong payload
 * fails with ClassCastException. Branches either run a side effect and return Unit.INSTANCE or
 * return a value such as a color list, a view, a label, a URL string, a boolean or a preference
 * list. Some branches post their work to the shared main-thread handler rather than running it
 * inline. Others open dialogs, seek or stop playback, or scan channel data to set flags and
 * attributes.
 */
package app.actions;

import app.action.PlayerIdleChecker;
import app.catalog.ArchCache;
import app.catalog.ChannelRepository;
import app.catalog.Dispatcher;
import app.catalog.PlaybackNotifier;
import app.catalog.Scheduler;
import app.catalog.StreamSwitcher;
import app.collections.Lists;
import app.core.AppGlobals;
import app.defaults.Catalog;
import app.defaults.ChannelCategory;
import app.defaults.DefaultSupplier;
import app.dialogs.BaseDialog;
import app.dialogs.CategoryDialog;
import app.dialogs.ChannelNumberDialog;
import app.dialogs.ShowTask;
import app.dialogs.KeyDismissDialog;
import app.dialogs.SearchDialog;
import app.dialogs.ShowPanelRunnable;
import app.dialogs.SpeechDialog;
import app.favorites.Filter;
import app.graphics.ColorMixer;
import app.guide.Category;
import app.guide.Channel;
import app.guide.Program;
import app.guide.VirtualCategory;
import app.iptv.HostInfo;
import app.iptv.XtreamStreamProvider;
import kotlin.Unit;
import app.live.player.ActionDispatcher;
import kotlin.jvm.internal.Intrinsics;
import app.options.ChoiceOption;
import app.actions2.ProgramGuideController;
import app.settings.DialogUtils;
import app.settings.Logger;
import app.settings.NetworkFlags;
import app.settings2.SettingsCatalog;
import app.settings2.OptionsDialog;
import app.settings2.PrefDefinitions;
import app.settings2.PreferenceItem;
import app.store.Analytics;
import app.store.StoreEntry;
import app.store.StoreGroup;
import app.tasks.AutoStartRunnable;
import app.tasks.ProviderPicker;
import app.text.StringExt;
import app.ui.dialogs.DialogRegistry;
import app.ui.dialogs.VodFavorites;
import app.util.MathUtils;
import player.VlcPlayer;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.leanback.widget.SpeechOrbView;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.videolan.libvlc.MediaPlayer;

import studio.daldefen.ottnavigator.EmptyStub;
import studio.daldefen.ottnavigator.MainActivity;
import studio.daldefen.ottnavigator.BrowseFragment;
import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.ui.views.OutlineTextView;
import studio.daldefen.ottnavigator.ui.views.PlayerHud;
import studio.daldefen.ottnavigator.ui.views.StackedIconView;

public final class DispatchAction implements Z4.a_2 {
  /**
   * Kinds 0 to 28 have explicit cases. Any other value, including the 29 set by the second
   * constructor, takes the default branch.
   */
  public final int kind;
  public final Object payload;

  public DispatchAction(int kind, Object payload) {
    this.kind = kind;
    this.payload = payload;
  }

  @Override
  public final Object c() {
    switch (kind) {
      case 0: {
        DialogCallback screen = (DialogCallback) payload;
        new SettingsCatalog().launch(screen.activity, null);
        return Unit.INSTANCE;
      }
      case 1: {
        // Returns a fresh ChoiceOption built from the option's order value rather than a side
        // effect.
        return new ChoiceOption(((NetworkFlags.Option) payload).order);
      }
      case 2: {
        ((PlayerIdleChecker) payload).activity.setHudVisible(false);
        return Unit.INSTANCE;
      }
      case 3: {
        ((ProviderPicker) payload).showProviderList();
        return Unit.INSTANCE;
      }
      case 4: {
        AutoStartRunnable runnable = (AutoStartRunnable) payload;
        // Posts this same runnable to its own handler with a 50 ms delay, so its run happens later
        // on that handler's thread.
        runnable.handler.postDelayed(runnable, 50L);
        return Unit.INSTANCE;
      }
      case 5: {
        OutlineTextView outlineTextView = (OutlineTextView) payload;
        // Blends the view's current default text color with a fixed color constant at 0.75 and
        // wraps the result as a single-color ColorStateList.
        return ColorStateList.valueOf(ColorMixer.blend(0.75f, outlineTextView.getTextColors().getDefaultColor(), -1073741824));
      }
      case 6: {
        PlayerHud hud = (PlayerHud) payload;
        // Clears the pending-seek flag before seeking, so the HUD no longer treats a seek as
        // outstanding.
        hud.seekPending = false;
        float position = hud.seekSlider.getPosition();
        Program program = hud.hostContext.program;
        // The slider position is scaled by the program length; for example, 0.25 on a 3,600,000 ms
        // program seeks to 900,000 ms. With no current program the target is 0.
        long target = (long) (position * (program != null ? program.getDurationMillis() : 0L));
        hud.playerActivity.seekTo(target);
        hud.playerActivity.setHudVisible(true);
        return Unit.INSTANCE;
      }
      case 7: {
        return DialogUtils.resolveColor((Context) payload, 2130969187);
      }
      case 8: {
        ((BaseDialog) payload).onDialogReady();
        return Unit.INSTANCE;
      }
      case 9: {
        ChannelNumberDialog dialog2 = (ChannelNumberDialog) payload;
        // Resolves the typed channel number against the dialog's own channel list. The result is
        // handed to a ShowTask that runs on the main handler rather than here.
        Channel channel = Dispatcher.findChannel(dialog2.channelNumber, true, true, dialog2.channels);
        long delay = -1L;
        ShowTask showTask = new ShowTask(dialog2, channel);
        if (delay <= 0L) {
          ((Handler) AppGlobals.mainHandler.getValue()).post(showTask);
        } else {
          ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(showTask, delay);
        }
        return Unit.INSTANCE;
      }
      case 10: {
        Dialog dialog3 = (Dialog) payload;
        // findViewById returns null when the dialog has no video_layout view, so callers get null
        // in that case.
        return dialog3.findViewById(R.id.video_layout);
      }
      case 11: {
        ((PipController) payload).togglePause();
        return Unit.INSTANCE;
      }
      case 12: {
        CategoryDialog screen2 = (CategoryDialog) payload;
        // Clears the quick-search selection, resets stream switching and invalidates the archive
        // cache before running onDone, so the callback runs after the reset.
        PrefDefinitions.selectQuickSearch.set(null);
        StreamSwitcher.reset();
        ArchCache.invalidateCache();
        Z4.a_2<Unit> supplier = screen2.onDone;
        if (supplier != null) {
          supplier.c();
        }
        return Unit.INSTANCE;
      }
      case 13: {
        StoreEntry storeEntry = Analytics.find(StoreGroup.LastSearch, null);
        if (storeEntry != null) {
          String str = storeEntry.params.get("list");
          if (str != null) {
            // The stored list holds recent searches joined by '^'; for example, "news^sport"
            // splits into "news" and "sport". The panel is shown only when there is at least one
            // entry.
            List parts = StringExt.split(str, new String[]{"^"}, 0, 6);
            if (!parts.isEmpty()) {
              SearchDialog screen3 = (SearchDialog) payload;
              screen3.recentSearches = parts;
              long delay = -1L;
              ShowPanelRunnable showPanel = new ShowPanelRunnable(screen3);
              if (delay <= 0L) {
                ((Handler) AppGlobals.mainHandler.getValue()).post(showPanel);
              } else {
                ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(showPanel, delay);
              }
            }
          }
        }
        return Unit.INSTANCE;
      }
      case 14: {
        KeyDismissDialog dialog4 = (KeyDismissDialog) payload;
        return dialog4.findViewById(R.id.video_layout);
      }
      case 15: {
        SpeechDialog controller2 = (SpeechDialog) payload;
        // Creates a new SpeechOrbView on the dialog's activity with no attribute set.
        return new SpeechOrbView(controller2.activity, null);
      }
      case 16: {
        ProgramGuideController screen4 = (ProgramGuideController) payload;
        // Builds a single-line label that is cut with an ellipsis at its end, scaled to 80% width
        // and alpha, and uses the shared typeface.
        TextView textView = new TextView(screen4.activity);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextScaleX(0.8f);
        textView.setAlpha(0.8f);
        textView.setTypeface((Typeface) DialogUtils.typeface.getValue());
        textView.setGravity(8388611);
        textView.setSingleLine(true);
        return textView;
      }
      case 17: {
        app.live.player.BrowseFragment browseFragment = (app.live.player.BrowseFragment) payload;
        // Refreshes only when the hosting activity is MainActivity and it currently shows a
        // fragment; otherwise nothing happens.
        androidx.fragment.app.l_2 activity = browseFragment.g();
        if (activity instanceof MainActivity) {
          BrowseFragment mainScreen = ((MainActivity) activity).currentFragment();
          if (mainScreen != null) {
            BrowseFragment.refresh(mainScreen, true, true, false, 4);
          }
        }
        return Unit.INSTANCE;
      }
      case 18: {
        EmptyStub settings = (EmptyStub) payload;
        // Builds a two-item preference list for the settings stub. Both items pass
        // ActionDispatcher(3) in the same slot, and only the second is tied to the stub through
        // ActionDispatcher2.
        return Lists.of(new PreferenceItem[]{new PreferenceItem(false, new Filter(18), null, null, new ActionDispatcher(3), null, null, null, null, null, null, null, null, null, null, new SwitchLambda(21, settings), false, null, false, false, false, 4161517), new PreferenceItem(false, new ActionDispatcher(4), null, null, new ActionDispatcher(3), null, null, null, null, null, null, null, new Filter(11), null, null, new ActionDispatcher2(11, settings), false, null, false, false, false, 4157421)});
      }
      case 19: {
        StackedIconView iconView = (StackedIconView) payload;
        // The "net" icon is shown while no valid network exists and is removed as soon as one
        // does.
        if (NetworkFlags.hasValidNetwork()) {
          iconView.removeIconView("net");
        } else {
          StackedIconView.addOrFindIconView(iconView, "net", 2291, 0, null, null, 28);
        }
        // The device clock is shifted by the global time offset before it is compared with the
        // fixed threshold.
        long now = System.currentTimeMillis() + AppGlobals.timeOffset;
        // fails when the application instance is missing
        NavigatorApplication.instance.getClass();
        // a clock set before this moment is flagged as wrong
        if (now > 1753395226693L) {
          iconView.removeIconView("time");
        } else {
          StackedIconView.addOrFindIconView(iconView, "time", 1485, 0, null, null, 28);
        }
        List<Catalog.ProviderEntry> list = Catalog.providers;
        // The "cache" icon is added and c() returns at the first provider loaded from cache. It is
        // removed only when none is, including when the list is empty.
        for (Catalog.ProviderEntry providerEntry : list) {
          if (providerEntry.fromCache) {
            StackedIconView.addOrFindIconView(iconView, "cache", 355, 0, null, null, 28);
            return Unit.INSTANCE;
          }
        }
        iconView.removeIconView("cache");
        return Unit.INSTANCE;
      }
      case 20: {
        OptionsDialog dialog5 = (OptionsDialog) payload;
        dialog5.show();
        return Unit.INSTANCE;
      }
      case 21: {
        DialogRegistry.register(new SwitchLambda(27, (VodFavorites) payload), "f_vodfav");
        return Unit.INSTANCE;
      }
      case 22: {
        VirtualCategory category = (VirtualCategory) payload;
        Object result = null;
        // Maps the category kind's ordinal to a label string, and several ordinals share one
        // label. Any ordinal not listed leaves the result null.
        switch (category.kind.ordinal()) {
          case 0: {
            result = NavigatorApplication.instance.getString(2131951781);
            break;
          }
          case 1: {
            result = NavigatorApplication.instance.getString(2131951783);
            break;
          }
          case 2: {
            result = NavigatorApplication.instance.getString(2131951784);
            break;
          }
          case 19:
          case 20:
          case 21: {
            result = NavigatorApplication.instance.getString(2131951780);
            break;
          }
          case 22:
          case 23: {
            result = NavigatorApplication.instance.getString(2131951771);
            break;
          }
          default:
            break;
        }
        return result;
      }
      case 23: {
        HostInfo hostInfo = (HostInfo) payload;
        String str2 = hostInfo.host;
        if (str2 != null) {
          Integer num = hostInfo.port;
          if (num != null) {
            return "http://" + str2 + ":" + num;
          }
        }
        if (str2 != null) {
          return "http://".concat(str2);
        }
        // Without a host, the provider's message is formatted through Logger instead. When there
        // is no message, the result is null.
        Catalog.ProviderEntry providerEntry = hostInfo.entry;
        if (providerEntry.message != null) {
          String str3 = providerEntry.message;
          return Logger.format(Logger.INSTANCE, str3 != null ? str3 : "");
        }
        return null;
      }
      case 24: {
        // Returns true only when the payload's k field is set.
        return ((a5.m_2) payload).k != null;
      }
      case 25: {
        XtreamStreamProvider provider = (XtreamStreamProvider) payload;
        // Parses the "pp:dur" entry from the provider's config cache and passes it to
        // MathUtils.normalize together with 5.
        return MathUtils.normalize(5, MathUtils.parseValue(provider.config.cache.get("pp:dur")));
      }
      case 26: {
        MediaPlayer mp = ((VlcPlayer) payload).mediaPlayer;
        // Stops the libVLC player only when one exists; a player not yet created is left as is.
        if (mp != null) {
          mp.stop();
        }
        return Unit.INSTANCE;
      }
      case 27: {
        ChannelRepository repo = (ChannelRepository) payload;
        ConcurrentHashMap<String, Channel> channels = repo.index.channels;
        boolean hasRadio = false;
        if (!channels.isEmpty()) {
          for (Map.Entry<String, Channel> entry : channels.entrySet()) {
            // A channel counts as radio when its "type" attribute equals "radio" or its category
            // type is Radio. The scan stops at the first match, and an empty map leaves hasRadio
            // false.
            if (!Intrinsics.areEqual(entry.getValue().getAttribute("type"), "radio")) {
              Category category2 = entry.getValue().category;
              if ((category2 != null ? category2.type : null) != ChannelCategory.Radio) {
                continue;
              }
            }
            hasRadio = true;
            break;
          }
        }
        repo.hasRadio = hasRadio;
        return Unit.INSTANCE;
      }
      case 28: {
        N4.f_2 genreIndex = new N4.f_2<>(new DefaultSupplier(19));
        for (Channel channel3 : (List<Channel>) payload) {
          Map map = (Map) genreIndex.getValue();
          String str4 = channel3.title;
          // The title is lowercased with the default locale before lookup, and an empty title is
          // looked up unchanged.
          if (str4.length() != 0) {
            str4 = str4.toLowerCase(Locale.getDefault());
          }
          String str5 = (String) map.get(str4);
          // When the title has no entry, the lowercased alternate name is tried instead, and a
          // missing alternate name is looked up as a null key.
          if (str5 == null) {
            Map map2 = (Map) genreIndex.getValue();
            String str6 = channel3.alternateName;
            if (str6 != null) {
              if (str6.length() != 0) {
                str6 = str6.toLowerCase(Locale.getDefault());
              }
            } else {
              str6 = null;
            }
            str5 = (String) map2.get(str6);
          }
          // Stores the lookup result as the "ie" attribute even when both lookups found nothing,
          // so the attribute may be set to null.
          channel3.setAttribute("ie", str5);
        }
        return Unit.INSTANCE;
      }
      default: {
        ((PlaybackNotifier.PlaybackListener) payload).getClass();
        return Unit.INSTANCE;
      }
    }
  }

  /**
   * Fixes kind at 29, so c() takes the default branch with the listener as its payload.
   */
  public DispatchAction(PlaybackNotifier.PlaybackListener listener, Channel channel) {
    this.kind = 29;
    this.payload = listener;
  }
}
