/*
 * Turns remote and keyboard key events on the player screen into PlayerAction values and carries
 * them out against the shared HostContext and PlayerActivity. onKeyDown stamps each key in lastKey
 * with an offset-adjusted time, runs actions whose condition holds at once, starts tracking keys
 * that may be long-pressed, and steps archive seeking itself. onKeyUp acts only for the key
 * recorded last, within two seconds of its press. Each handler hands bound actions to
 * performAction, which switches on the action's enum ordinal and ends by setting HUD visibility.
 */
package app.action;

import app.actions.Bread;
import app.actions.ActionDispatcher3;
import app.actions.ActionDispatcher2;
import app.settings.PlaybackTask;
import app.actions.CallbackDispatcher2;
import app.actions.PendingOpen;
import app.actions.PipController;
import app.actions.ResizeHandler;
import app.actions.Screenshots;
import app.actions.SettingsKeyAction;


import app.collections.CollectionUtils;
import kotlin.collections.EmptyList;
import app.collections.ListUtils2;

import app.cache.io.ConfigHolder;

import app.catalog.ChannelRepository;
import app.catalog.Dispatcher;
import app.catalog.Scheduler;

import app.dialogs.ActionPopup;
import app.dialogs.CategoryDialog;
import app.dialogs.ChannelInfoDialog2;
import app.dialogs.ChannelNumberDialog;
import app.dialogs.ConfigValueProvider;
import app.dialogs.LogDialog;
import app.dialogs.NumberInputDialog;
import app.dialogs.OptionsDialog;
import app.dialogs.PlaybackController;
import app.dialogs.PlaybackStarter;
import app.dialogs.ProviderAction;
import app.dialogs.ResizeDialog;
import app.dialogs.SearchDialog;
import app.dialogs.TimerDialog;

import app.defaults.Catalog;
import app.defaults.ChannelList;



import app.options.ChoiceOption;

import kotlin.jvm.internal.Intrinsics;

import app.guide.ChannelActions;
import app.guide.Category;
import app.guide.Channel;
import app.guide.TimeRange;

import app.pickers.ChannelPicker;

import app.player.VideoViewPlayer;

import app.scale.ScaleModes;

import app.settings.Capabilities;
import app.settings.DialogUtils;
import app.settings.KeyCodes;
import app.settings.PlayerUtils;
import app.settings.ThrottledTask;
import app.settings.SystemHelper;

import app.settings2.AppFlags;
import app.settings2.AppSettings;
import app.settings2.PlayerAction;
import app.settings2.StringResolver;

import app.favorites.FavoritesPresenter;
import app.favorites.HistoryPresenter;

import app.tasks.ChannelMenu;
import app.tasks.RestartTask;
import app.tasks.ActionTask3;

import app.text.StringUtils;

import app.core.AppGlobals;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.view.Display;
import android.view.KeyEvent;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import studio.daldefen.ottnavigator.AppState;
import studio.daldefen.ottnavigator.BrowseFragment;
import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.StudioActivity;
import studio.daldefen.ottnavigator.ui.views.ChannelInfoQuickSwitchView;
import studio.daldefen.ottnavigator.ui.views.HudInfoView;
import studio.daldefen.ottnavigator.ui.views.PlayerLayerOverlayView;

public final class PlayerKeyHandler {
  public final PlayerActivity activity;
  /**
   * Shared player context whose channel, bread, previous and blocked fields are read and changed
   * here and passed on to the dialogs and tasks created below.
   */
  public final HostContext state;
  /**
   * The last key seen by onKeyDown, built from its key code and press time; onKeyUp reads both
   * back to decide whether to act.
   */
  public N4.d_2<Integer, Long> lastKey;

  public PlayerKeyHandler(HostContext state, PlayerActivity activity) {
    this.activity = activity;
    this.state = state;
    // Starting at key code 0 and time 0 keeps onKeyUp from matching before any key-down, since 0 +
    // 2000 ms lies far in the past.
    Integer integer = 0;
    Long l1 = 0L;
    this.lastKey = new N4.d_2<>(integer, l1);
  }

  @SuppressLint("InlinedApi")
  public final boolean onKeyDown(int keyCode, KeyEvent event) {
    // Canceled events are not handled and leave lastKey unchanged.
    if (event.isCanceled()) {
      return false;
    }
    Integer code = keyCode;
    // Timestamps here use the wall clock plus AppGlobals.timeOffset, so they compare with one
    // another but not with raw currentTimeMillis values.
    Long pressedAt = System.currentTimeMillis() + AppGlobals.timeOffset;
    // Overwritten on every press including auto-repeats, so onKeyUp measures its two-second window
    // from the latest repeat.
    lastKey = new N4.d_2<>(code, pressedAt);
    Set<Integer> primaryKeys = KeyCodes.primaryKeys;
    // While the quick-switch view is up, a primary key press is swallowed so that its key-up can
    // hide the view instead of running an action.
    if (primaryKeys.contains(keyCode)) {
      if (activity.quickSwitchView.isShowing()) {
        return true;
      }
    }
    PlayerAction action = PlayerUtils.keyToAction(keyCode, state);
    // An action whose condition yields true fires on key-down; onKeyUp skips actions whose
    // condition is true, so they do not run twice.
    if (action != PlayerAction.Unbind) {
      Z4.a_2<Boolean> condition = action.condition;
      if (condition != null && condition.c().booleanValue()) {
        performAction(action, null);
        return true;
      }
    }
    // Primary keys, DPAD up (19), DPAD down (20) and menu (82) are only tracked here: tracking
    // lets Android deliver onKeyLongPress, and their short-press action runs on key-up.
    if (!primaryKeys.contains(keyCode) && keyCode != 19 && keyCode != 20 && keyCode != 82) {
      // Left (21) and right (22) are tracked as well, unless the channel is not live and the key
      // has no bound action; then they fall into the seeking code below. Every other key also
      // enters this block.
      if (keyCode != 21 && keyCode != 22 || !state.isLive() && action == PlayerAction.Unbind) {
        // A bound action whose condition did not hold is consumed now and performed on key-up.
        if (action != PlayerAction.Unbind) {
          return true;
        }
        // With the screen blocked, unbound keys are consumed without effect.
        if (state.blocked) {
          return true;
        }
        PlayerLayerOverlayView.Mode seeking = PlayerLayerOverlayView.Mode.Seeking;
        // The first group steps backward (89 is the media rewind key); the inner group with 22 and
        // 90 (media fast forward) steps forward.
        if (keyCode != 21 && keyCode != 275 && keyCode != 89 && keyCode != 137 && keyCode != 104) {
          if (keyCode != 22 && keyCode != 274 && keyCode != 90 && keyCode != 139 && keyCode != 105) {
            // Codes 7 to 16 are the digit keys 0 to 9; they are consumed only when the ButtonsNo09
            // setting is off and shouldThrottle() returns true, which is when onKeyUp opens the
            // channel-number dialog.
            if (7 <= keyCode && keyCode < 17) {
              if (!AppSettings.ButtonsNo09.getBoolean(true)) {
                if (NavigatorApplication.instance.shouldThrottle()) {
                  return true;
                }
              }
            } else {
              // Media next (87) starts timeshift and media previous (88) restarts playback; both
              // are handled fully on key-down.
              if (keyCode == 87) {
                PlayerUtils.startTimeshift(state, activity);
                return true;
              }
              if (keyCode == 88) {
                PlayerUtils.restartPlayback(state, activity);
                return true;
              }
            }
            // Returning false leaves the key unconsumed.
            return false;
          }
          // Seek forward; the step grows while the key is held down
          if (activity.requestCodes.isEmpty() && state.isArchive()) {
            // The step grows with auto-repeat: under 15 repeats adds 1, under 40 adds 3, otherwise
            // 5. Example: a pending stepCount of 4 and a repeat count of 20 give 4 + 3 = 7.
            int step = event.getRepeatCount() < 15 ? 1 : event.getRepeatCount() < 40 ? 3 : 5;
            TimeRange current = activity.seekOffset;
            long now = System.currentTimeMillis() + AppGlobals.timeOffset;
            int steps = step + (current != null ? current.stepCount : 0);
            // A total of zero clears seekOffset to null instead of storing a zero-step range; each
            // new TimeRange is stamped with the current adjusted time.
            activity.seekOffset = steps == 0 ? null : new TimeRange(steps, now);
            activity.overlayView.showOverlay(seeking);
          }
          // HUD visibility after a seek key depends only on the layout lock, whether or not a step
          // was applied.
          activity.setHudVisible(!HudInfoView.isLayoutLocked());
          return true;
        }
        // Seek backward, or jump into the archive on a live channel
        if (activity.requestCodes.isEmpty()) {
          if (state.isArchive()) {
            // Backward steps grow more slowly: 1 for the first 15 repeats, then 2.
            int step = event.getRepeatCount() < 15 ? 1 : 2;
            TimeRange current = activity.seekOffset;
            long now = System.currentTimeMillis() + AppGlobals.timeOffset;
            // Example: a pending forward offset of 1 plus one backward press gives 0, which
            // cancels the seek.
            int steps = -step + (current != null ? current.stepCount : 0);
            activity.seekOffset = steps == 0 ? null : new TimeRange(steps, now);
            activity.overlayView.showOverlay(seeking);
          } else if (state.isLive()) {
            // On a live channel with catch-up, the press is handed to PlayerUtils.post with false
            // instead of stepping an offset.
            if (state.channel.catchupEnabled) {
              PlayerUtils.post(state, false);
            }
          }
        }
        activity.setHudVisible(!HudInfoView.isLayoutLocked());
        return true;
      }
      // Tracked left/right keys are finished by onKeyLongPress or onKeyUp.
      event.startTracking();
      return true;
    }
    event.startTracking();
    return true;
  }

  @SuppressLint("InlinedApi")
  public final boolean onKeyUp(int keyCode, KeyEvent event) {
    if (event.isCanceled()) {
      return false;
    }
    // Only react to the key that was pressed last, and only shortly after it went down
    if (lastKey.j.intValue() == keyCode
        && lastKey.k.longValue() + 2000 >= System.currentTimeMillis() + AppGlobals.timeOffset) {
      // A primary key released while the quick-switch view shows runs its hide task, if one is
      // set, and is consumed; this pairs with the swallowed key-down.
      if (KeyCodes.primaryKeys.contains(keyCode)) {
        if (activity.quickSwitchView.isShowing()) {
          ChannelInfoQuickSwitchView view = activity.quickSwitchView;
          if (view.isShowing()) {
            ChannelInfoQuickSwitchView.SwitchTask task = view.hideTask;
            if (task != null) {
              task.run();
            }
            return true;
          }
        }
      }
      PlayerAction action = PlayerUtils.keyToAction(keyCode, state);
      // Bound actions whose condition is true already ran on key-down and are only consumed here;
      // the rest run now and their result is returned.
      if (action != PlayerAction.Unbind) {
        Z4.a_2<Boolean> condition = action.condition;
        if (condition != null && condition.c().booleanValue()) {
          return true;
        }
        return performAction(action, null);
      }
      // Key code 76 opens playback options when shift (modifier mask 1) is held, and the playback
      // menu otherwise.
      if (keyCode == 76) {
        if (event.hasModifiers(1)) {
          new PlaybackController(state).showOptions();
        } else {
          new PlaybackController(state).showMenu(null);
        }
        return true;
      }
      // Codes 222 and 175 open the track dialog and 241 the sources dialog; these branches do not
      // return, so the method still returns false below.
      if (keyCode == 222) {
        new PlaybackController(state).showTracks(null);
      } else if (keyCode == 175) {
        new PlaybackController(state).showTracks(null);
      } else if (keyCode == 241) {
        new PlaybackController(state).showSources(null);
      } else if (7 <= keyCode && keyCode < 17 && !AppSettings.ButtonsNo09.getBoolean(true)) {
        // Digit keys open the channel-number dialog seeded with the pressed digit when
        // shouldThrottle() returns true, otherwise a message is shown; either way the key is
        // consumed.
        if (NavigatorApplication.instance.shouldThrottle()) {
          Bread bread = state.bread;
          Category category;
          // The category comes from state.bread when it resolves to one, else from the current
          // channel.
          if (bread == null || (category = bread.resolve()) == null) {
            category = state.channel.category;
          }
          // Example: keyCode 12 gives digit 5.
          int digit = keyCode - 7;
          DispatchTask callback = new DispatchTask(category, 0, this);
          new ChannelNumberDialog(state.activity, category, digit, callback);
        } else {
          DialogUtils.showMessage(activity, NavigatorApplication.instance.getString(2131952067), null);
        }
        return true;
      }
      return false;
    }
    // Outside the two-second window, or for a different key, only the back key (4) is consumed.
    return keyCode == 4;
  }

  /**
   * Long presses of primary, DPAD and menu keys map to the actions stored in the matching
   * PlayBtn…Long settings; any other key is not handled.
   */
  public final boolean onKeyLongPress(int keyCode) {
    PlayerAction action;
    if (KeyCodes.primaryKeys.contains(keyCode)) {
      action = AppSettings.PlayBtnOkLong.toAction();
    } else if (keyCode == 21) {
      action = AppSettings.PlayBtnLeftLong.toAction();
    } else if (keyCode == 22) {
      action = AppSettings.PlayBtnRightLong.toAction();
    } else if (keyCode == 19) {
      action = AppSettings.PlayBtnUpLong.toAction();
    } else if (keyCode == 20) {
      action = AppSettings.PlayBtnDownLong.toAction();
    } else if (keyCode == 82) {
      action = AppSettings.PlayBtnMenuLong.toAction();
    } else {
      action = null;
    }
    if (action == null) {
      return false;
    }
    // The result of performAction is ignored: once a setting maps the key, the long press is
    // reported as handled even if the action is Unbind or fails.
    performAction(action, null);
    return true;
  }

  /**
   * Runs one action and reports whether it was handled; the Integer argument is read only by
   * ordinal 55. Returns false for Unbind, for ordinals without a case and when a volume change
   * fails; every other path returns true.
   */
  public final boolean performAction(PlayerAction action, Integer intent) {
    if (action == PlayerAction.Unbind) {
      return false;
    }
    // Premium actions run only when shouldThrottle() returns true; otherwise a message is shown
    // unless Scheduler.delayScheduled is set, and the press still counts as handled.
    if (action.premium) {
      if (!NavigatorApplication.instance.shouldThrottle()) {
        if (!Scheduler.delayScheduled) {
          DialogUtils.showMessage(state.activity, NavigatorApplication.instance.getString(2131952067), null);
        }
        return true;
      }
    }
    // While state.blocked is set, every action other than BlockScreen shows a message and is
    // consumed.
    if (state.blocked && action != PlayerAction.BlockScreen) {
      String message = NavigatorApplication.instance.getString(2131952495);
      DialogUtils.showMessage(activity, message, null);
      return true;
    }
    // Starts from the action's showsHud flag; the seek cases clear it so the final setHudVisible
    // call does not show a HUD they just hid.
    boolean showHud = action.showsHud;
    PlayerLayerOverlayView.Mode seeking = PlayerLayerOverlayView.Mode.Seeking;
    PlayerLayerOverlayView.Mode volume = PlayerLayerOverlayView.Mode.Volume;
    // The action's position in its enum selects what to do
    switch (action.ordinal()) {
      // Case labels are ordinals, so inserting or reordering PlayerAction constants changes which
      // branch each action reaches; ordinal 0 and unlisted ordinals reach default.
      case 1:
        {
          // These guide and list actions act only when activity.isIdle() is true; TvGuidePrefer
          // chooses between the TV guide and a PlaybackStarter list.
          if (activity.isIdle()) {
            if (AppSettings.TvGuidePrefer.getBoolean(true)) {
              PlayerUtils.showTvGuide(state, null, 6);
            } else {
              new PlaybackStarter(state, 0, null, null, 30).start(activity);
            }
          }
          break;
        }
      case 2:
        {
          if (activity.isIdle()) {
            if (AppSettings.TvGuidePrefer.getBoolean(true)) {
              Category category = (Category) ChannelActions.lazyFirst.getValue();
              PlayerUtils.showTvGuide(state, category, 4);
            } else {
              Category category = (Category) ChannelActions.lazyFirst.getValue();
              new PlaybackStarter(state, 1, category, null, 20).start(activity);
            }
          }
          break;
        }
      case 3:
        {
          // This case and the next require activity.requestCodes to be empty instead of isIdle().
          if (activity.requestCodes.isEmpty()) {
            if (AppSettings.TvGuidePrefer.getBoolean(true)) {
              Category category = (Category) ChannelActions.lazySecond.getValue();
              PlayerUtils.showTvGuide(state, category, 4);
            } else {
              Category category = (Category) ChannelActions.lazySecond.getValue();
              new PlaybackStarter(state, 1, category, null, 20).start(activity);
            }
          }
          break;
        }
      case 4:
        {
          if (activity.requestCodes.isEmpty()) {
            new PlaybackStarter(state, 1, null, null, 24).start(activity);
          }
          break;
        }
      case 5:
        {
          PlayerUtils.showTvGuide(state, null, 6);
          break;
        }
      case 6:
        {
          // Cycle to the next resize mode and remember it for the channel
          ChannelList engine = state.activity.player;
          int currentMode = engine.resizeMode;
          int modeCount = new ScaleModes().count;
          int nextMode = currentMode + 1;
          // Wraps to mode 1 past the last mode: with 4 modes, mode 4 becomes 5 and then 1; an
          // out-of-range mode such as -1 becomes 0 and also resets to 1.
          if (1 > nextMode || nextMode > modeCount) {
            nextMode = 1;
          }
          // The new mode goes to the channel's getEpg().update before it is set on the player and
          // applied.
          state.channel.getEpg().update(new StringResolver(nextMode, 1));
          ChannelList current = state.activity.player;
          current.resizeMode = nextMode;
          current.applyResizeMode();
          break;
        }
      case 7:
        {
          // Picture-in-picture needs API level 26; older devices get a message.
          if (Build.VERSION.SDK_INT >= 26) {
            state.activity.enterPip();
            break;
          }
          DialogUtils.showMessage(state.activity,
              NavigatorApplication.AppAccess.getInstance().getString(2131951987), null);
          break;
        }
      case 8:
        {
          Reference previousRef = AppState.activityRef;
          Channel candidate;
          // The candidate second channel is the one held by AppState.activityRef, else the one in
          // state.previous, else none; it is dropped when it equals the current channel.
          if (previousRef == null || (candidate = (Channel) previousRef.get()) == null) {
            N4.d_2 previous = state.previous;
            if (previous != null) {
              candidate = (Channel) previous.j;
            } else {
              candidate = null;
            }
          }
          Channel other = candidate == null || candidate.equals(state.channel) ? null : candidate;
          Channel current = state.channel;
          Channel picked = ChannelPicker.pick(activity, other,
              current != null ? Collections.singletonList(current) : EmptyList.INSTANCE);
          // ChannelPicker receives the current channel in a one-item list; when it yields a
          // channel the PiP controller starts it, otherwise a PipPicker is shown if any provider
          // exists.
          if (picked != null) {
            ((PipController) activity.pipController.getValue()).start(picked);
          } else {
            if (Catalog.hasProviders()) {
              a5.m_2 holder = new a5.m_2();
              PipPicker picker = new PipPicker(this, 0, holder);
              holder.k = picker;
              Bread bread = state.bread;
              picker.show(bread != null ? bread.resolve() : null, state.channel);
            }
          }
          break;
        }
      case 9:
        {
          // The player finishes before StudioActivity starts; "channel" carries the main channel's
          // name and "channel2" the PiP channel's name, added only when it differs.
          state.activity.finish();
          Intent launch = new Intent(state.activity, StudioActivity.class);
          launch.putExtra("channel", state.channel.name);
          Channel pipChannel = ((PipController) activity.pipController.getValue()).getCurrentItem();
          if (pipChannel != null && !pipChannel.equals(state.channel)) {
            launch.putExtra("channel2", pipChannel.name);
          }
          state.activity.startActivity(launch);
          break;
        }
      case 10:
        {
          PipController pip = (PipController) activity.pipController.getValue();
          // An expanded PiP window is collapsed before its item switches.
          if (pip.expanded) {
            pip.collapse();
          }
          pip.switchItem();
          break;
        }
      case 11:
        {
          if (((PipController) activity.pipController.getValue()).isVisible()) {
            ((PipController) activity.pipController.getValue()).stop();
          }
          break;
        }
      case 12:
        {
          new PlaybackController(state).showOptions();
          break;
        }
      case 13:
        {
          PlaybackController controller = new PlaybackController(state);
          controller.showTrackDialog(2, NavigatorApplication.instance.getString(2131952227), false);
          break;
        }
      case 14:
        {
          PlaybackController controller = new PlaybackController(state);
          controller.showTrackDialog(1, NavigatorApplication.instance.getString(2131952225), false);
          break;
        }
      case 15:
        {
          PlaybackController controller = new PlaybackController(state);
          controller.showTrackDialog(3, NavigatorApplication.instance.getString(2131952226), false);
          break;
        }
      case 16:
        {
          new PlaybackController(state).showSources(null);
          break;
        }
      case 17:
        {
          ChannelMenu.showChannelMenuDefaults(state.channel, state.activity, null, null, null, 28);
          break;
        }
      case 18:
        {
          PlaybackController.InfoDialogs.show(activity, state.getConfig(false));
          break;
        }
      case 19:
        {
          new ResizeDialog().show(activity, new ResizeHandler(2, this));
          break;
        }
      case 20:
        {
          if (state.isArchive()) {
            TimeRange current = activity.seekOffset;
            long now = System.currentTimeMillis() + AppGlobals.timeOffset;
            // Steps back by exactly one from any pending offset: 2 becomes 1, and 1 becomes 0,
            // which clears the offset.
            int steps = -1 + (current != null ? current.stepCount : 0);
            activity.seekOffset = steps == 0 ? null : new TimeRange(steps, now);
            activity.overlayView.showOverlay(seeking);
            // With the layout locked the HUD is hidden at once, with hudTimestamp reset and
            // visibility GONE (8), and showHud is cleared so the final call leaves it hidden.
            if (HudInfoView.isLayoutLocked()) {
              activity.hudTimestamp = 0L;
              activity.hud.setVisibility(8);
              showHud = false;
            }
          } else {
            if (state.channel.catchupEnabled) {
              // Outside the archive, catch-up channels schedule a ThrottledTask with the seek step
              // in milliseconds; a SeekStepSec of 30 gives 30000.
              int stepMillis = (int) AppSettings.SeekStepSec.getLong(true) * 1000;
              Scheduler.scheduleDefault(new ThrottledTask(state, false, stepMillis));
            }
          }
          break;
        }
      case 21:
        {
          // Mirrors ordinal 20 forward, but does nothing outside the archive.
          if (state.isArchive()) {
            TimeRange current = activity.seekOffset;
            long currentTimeMillis = System.currentTimeMillis();
            long now = AppGlobals.timeOffset + currentTimeMillis;
            int steps = (current != null ? current.stepCount : 0) + 1;
            activity.seekOffset = steps == 0 ? null : new TimeRange(steps, now);
            activity.overlayView.showOverlay(seeking);
            if (HudInfoView.isLayoutLocked()) {
              activity.hudTimestamp = 0L;
              activity.hud.setVisibility(8);
              showHud = false;
            }
          }
          break;
        }
      case 22:
        {
          // A failed volume change returns false before any overlay or HUD update.
          if (!SystemHelper.adjustVolume(-1, state.activity.channelList)) {
            return false;
          }
          activity.overlayView.showOverlay(volume);
          break;
        }
      case 23:
        {
          if (!SystemHelper.adjustVolume(1, state.activity.channelList)) {
            return false;
          }
          activity.overlayView.showOverlay(volume);
          break;
        }
      case 24:
        {
          // Makes the volume bar fully opaque, VISIBLE (0) and focused so the remote can adjust
          // it.
          activity.overlayView.volumeBar.setAlpha(1.0F);
          activity.overlayView.volumeBar.setVisibility(0);
          activity.overlayView.volumeBar.requestFocus();
          break;
        }
      case 25:
        {
          if (!SystemHelper.toggleMute(state.activity.channelList)) {
            return false;
          }
          activity.overlayView.showOverlay(volume);
          break;
        }
      case 26:
        {
          if (activity.isIdle()) {
            if (AppSettings.TvGuidePrefer.getBoolean(true)) {
              PlayerUtils.showTvGuide(state, null, 6);
            } else {
              Channel channel = state.channel;
              new PlaybackStarter(state, 5, null, channel, 12).start(activity);
            }
          }
          break;
        }
      case 27:
        {
          // In the archive this replays the channel through PlayerActivity.play; on a catch-up
          // channel outside the archive a PlaybackTask is scheduled instead.
          if (state.isArchive()) {
            PlayerActivity.play(state.activity, 0, null, state.channel, null, 0, 0L, false, 112);
          } else if (state.channel.isCatchupEnabled()) {
            Scheduler.scheduleDefault(new PlaybackTask(state, activity, 1));
          }
          break;
        }
      case 28:
        {
          // Ordinals 28 and 29 differ only in the flag passed to PlayerUtils.post, and act only on
          // live catch-up channels.
          if (state.isLive() && state.channel.isCatchupEnabled()) {
            PlayerUtils.post(state, true);
          }
          break;
        }
      case 29:
        {
          if (state.isLive() && state.channel.isCatchupEnabled()) {
            PlayerUtils.post(state, false);
          }
          break;
        }
      case 30:
        {
          new PlaybackController(state).show(activity);
          break;
        }
      case 31:
        {
          if (activity.isIdle()) {
            activity.switchTrack(false);
          }
          break;
        }
      case 32:
        {
          if (activity.isIdle()) {
            activity.switchTrack(true);
          }
          break;
        }
      case 33:
        {
          // Switching to the previous channel needs shouldThrottle() to return true; otherwise a
          // message is shown.
          if (NavigatorApplication.AppAccess.getInstance().shouldThrottle()) {
            N4.d_2 previous = state.previous;
            resolve: {
              if (previous != null) {
                // A stored previous entry that points at the current channel is discarded.
                if (Intrinsics.areEqual(previous.j, state.channel)) {
                  previous = null;
                }
                if (previous != null) {
                  break resolve;
                }
              }
              // No usable previous channel: take the first other channel of the full list
              Iterator iterator = ChannelRepository.listChannels(Scheduler.loader,
                  (Category) ChannelActions.lazySecond.getValue(), false, false, false, false, 62).iterator();
              Object candidate;
              // Finds the first channel in the full list that is not the current one; candidate
              // ends null when there is none, and then nothing is opened.
              do {
                if (!iterator.hasNext()) {
                  candidate = null;
                  break;
                }
                candidate = iterator.next();
              } while (Intrinsics.areEqual((Channel) candidate, state.channel));
              Channel other = (Channel) candidate;
              if (other != null) {
                // The fallback entry carries no Bread, so one is built below.
                previous = new N4.d_2<>(other, null);
              } else {
                previous = null;
              }
            }
            if (previous != null) {
              Bread bread = (Bread) previous.k;
              Object first = previous.j;
              // Without a Bread, one is built from the target's category name, or null when it has
              // no category, and its channel name.
              if (bread == null) {
                Channel target = (Channel) first;
                Category category = target.category;
                String categoryName = category != null ? category.name : null;
                String channelId = target.name;
                bread = new Bread(categoryName, channelId);
              }
              PlayerActivity host = state.activity;
              // With PiP visible, a popup offers three items whose subtitles join channel names
              // with arrows: current with PiP, current to target, and PiP to target; otherwise the
              // target plays directly.
              if (((PipController) host.pipController.getValue()).isVisible()) {
                Channel target = (Channel) first;
                String targetName = target.getDisplayName();
                ActionPopup popup = new ActionPopup(6, null, targetName, false);
                String swapTitle = NavigatorApplication.instance.getString(2131952400);
                String currentName = state.channel.getDisplayName();
                Channel pipChannel = ((PipController) host.pipController.getValue()).getCurrentItem();
                ActionPopup.addItem(popup, swapTitle,
                    StringUtils.concat(currentName, " \u21ad ", pipChannel != null ? pipChannel.getDisplayName() : null),
                    null, false, false, new ChoiceOption(61), null, null, null, null, null, false, null, null, null, false,
                    new ProviderAction(1, state), 65500);
                ActionPopup.addItem(popup, NavigatorApplication.instance.getString(2131952414),
                    StringUtils.concat(state.channel.getDisplayName(), " \u2b95 ", target.getDisplayName()), null, false,
                    false, new ChoiceOption(15), null, null, null, null, null, false, null, null, null, false,
                    new ActionTask3(state, previous, bread, 19), 65500);
                String pipTitle = NavigatorApplication.instance.getString(2131952401);
                Channel pipCurrent = ((PipController) host.pipController.getValue()).getCurrentItem();
                String pipName = null;
                if (pipCurrent != null) {
                  pipName = pipCurrent.getDisplayName();
                }
                ActionPopup.addItem(popup, pipTitle, StringUtils.concat(pipName, " \u2b95 ", target.getDisplayName()),
                    null, false, false, new ChoiceOption(60), null, null, null, null, null, false, null, null, null, false,
                    new app.actions2.DispatchTask(state, 2, previous), 65500);
                popup.show(host);
              } else {
                Channel target = (Channel) first;
                PlayerActivity.play(state.activity, 0, null, target, bread, 0, 0L, false, 112);
              }
            }
          } else {
            DialogUtils.showMessage(state.activity, NavigatorApplication.instance.getString(2131952067), null);
          }
          break;
        }
      case 34:
        {
          // Toggles the player between pause and play.
          if (state.activity.player.isPlaying()) {
            state.activity.player.pause();
          } else {
            state.activity.player.play(true);
          }
          break;
        }
      case 35:
        {
          // Search opens only when Capabilities.isAvailable(), and then also needs
          // shouldThrottle() to return true, else a message is shown.
          if (Capabilities.isAvailable()) {
            if (NavigatorApplication.AppAccess.getInstance().shouldThrottle()) {
              new SearchDialog(activity, null, false, true, true, null, null, 102);
            } else {
              DialogUtils.showMessage(state.activity,
                  NavigatorApplication.AppAccess.getInstance().getString(2131952067), null);
            }
          }
          break;
        }
      case 36:
        {
          break;
        }
      case 37:
        {
          // Same as ordinal 24, for the brightness bar.
          activity.overlayView.brightnessBar.setAlpha(1.0F);
          activity.overlayView.brightnessBar.setVisibility(0);
          activity.overlayView.brightnessBar.requestFocus();
          break;
        }
      case 38:
        // This search variant runs without the capability and shouldThrottle() checks.
        new SearchDialog(activity, null, false, true, false, null, null, 118);
        break;
      case 39:
        // The timer dialog receives a SwitchLambda built around activity.idleChecker.
        new TimerDialog().show(activity, new app.actions.SwitchLambda(3, activity.idleChecker));
        break;
      case 40:
        {
          // Turning the block on shows the blocked message; the lock marker is VISIBLE (0) while
          // blocked and GONE (8) otherwise.
          state.blocked = !state.blocked;
          if (state.blocked) {
            String message = NavigatorApplication.instance.getString(2131952495);
            DialogUtils.showMessage(activity, message, null);
          }
          activity.overlayView.markerLocked.setVisibility(!state.blocked ? 8 : 0);
          break;
        }
      case 41:
        {
          if (activity.requestCodes.isEmpty()) {
            Category currentCategory = state.channel.category;
            Iterable channels = ChannelRepository.listChannels(Scheduler.loader,
                (Category) ChannelActions.lazySecond.getValue(), false, false, false, false, 62);
            // Collects each channel's category in list order, duplicates included, then takes the
            // first one that differs from the current channel's category.
            int size = CollectionUtils.sizeOrDefault(channels);
            ArrayList list = new ArrayList<>(size);
            for (Channel channel : (Iterable<Channel>) channels) {
              list.add(channel.category);
            }
            // The first category that differs from the current one
            Object found = null;
            for (Object item : list) {
              if (!Intrinsics.areEqual((Category) item, currentCategory)) {
                found = item;
                break;
              }
            }
            Category nextCategory = (Category) found;
            // If every category matches the current one, that category is kept, or lazyFirst is
            // used when the channel has none; the result opens in a PlaybackStarter.
            if (nextCategory == null) {
              if (currentCategory == null) {
                currentCategory = (Category) ChannelActions.lazyFirst.getValue();
              }
            } else {
              currentCategory = nextCategory;
            }
            new PlaybackStarter(state, 1, currentCategory, null, 20).start(activity);
          }
          break;
        }
      case 42:
        {
          // A Favorite setting below zero disables the toggle; otherwise Dispatcher.accepts
          // decides whether the flag is cleared or set, and a message names the channel.
          if ((int) AppSettings.Favorite.getLong(true) >= 0) {
            if (Dispatcher.accepts(state.channel)) {
              Dispatcher.setFlag(state.channel, false);
              String name = state.channel.getDisplayName();
              String message = StringUtils.concat(name, ": ", NavigatorApplication.instance.getString(2131952394));
              DialogUtils.showMessage(activity, message, null);
            } else {
              Dispatcher.setFlag(state.channel, true);
              String name = state.channel.getDisplayName();
              String message = StringUtils.concat(name, ": ", NavigatorApplication.instance.getString(2131952395));
              DialogUtils.showMessage(activity, message, null);
            }
          }
          break;
        }
      case 43:
        {
          PlayerActivity host = state.activity;
          Screenshots.capture(host, host.rootLayout, null);
          break;
        }
      case 44:
        {
          new PlaybackController(state).showChannelInfo(state);
          break;
        }
      case 45:
        {
          state.activity.finish();
          break;
        }
      case 46:
        {
          // Only the first active provider's log is shown; with no providers nothing happens.
          Catalog.ProviderEntry engine = ListUtils2.firstOrNull(Catalog.activeProviders);
          if (engine != null) {
            new LogDialog(engine, true, null, null, 12).showDialog(activity);
          }
          break;
        }
      case 47:
        {
          // Runs only when getConfig(true) returns a config, passing AppFlags.showAds along.
          ConfigHolder config = state.getConfig(true);
          if (config != null) {
            boolean showAds = AppFlags.showAds;
            new ChannelInfoDialog2(config, config, showAds).showDialog(activity);
          }
          break;
        }
      case 48:
        {
          new PlaybackController(state).showDetails();
          break;
        }
      case 49:
        {
          List modes = DisplayModes.supportedModes(activity);
          // Fewer than two supported display modes leave nothing to choose, so a message is shown.
          if (modes.size() < 2) {
            String message = NavigatorApplication.instance.getString(2131952346);
            DialogUtils.showMessage(activity, message, null);
          } else {
            String title = NavigatorApplication.instance.getString(2131952647);
            ActionPopup popup = new ActionPopup(6, null, title, false);
            // Sorted ascending by width × height × refresh rate and then reversed, so the
            // highest-scoring mode comes first; an item reads like "1920×1080, 59.94 fps".
            for (Display.Mode mode : (List<Display.Mode>) ListUtils2.reversed(ListUtils2.sortedWith(modes, new DisplayModeComparator<>()))) {
              ActionPopup.addItem(popup,
                  mode.getPhysicalWidth() + "\u00d7" + mode.getPhysicalHeight() + ", "
                  + mode.getRefreshRate() + " fps", null, null, false, false, null, null, null, null,
                  null, null, false, null, null, null, false, new app.actions.DispatchTask(this, 2, mode), 65534);
            }
            popup.show(activity);
          }
          break;
        }
      case 50:
        {
          ChannelMenu.showChannelMenu(null, null, null, activity, state.channel);
          break;
        }
      case 51:
        {
          FavoritesPresenter tab = new FavoritesPresenter(activity);
          ActionDispatcher2 onPicked = new ActionDispatcher2(1, this);
          new OptionsDialog(tab, null, onPicked, 2).showDialog(activity);
          break;
        }
      case 52:
        {
          ConfigValueProvider provider = new ConfigValueProvider(15);
          HistoryPresenter tab = new HistoryPresenter(provider, activity);
          ActionDispatcher3 onPicked = new ActionDispatcher3(1, this);
          new OptionsDialog(tab, onPicked, null, 4).showDialog(activity);
          break;
        }
      case 53:
        {
          String title = NavigatorApplication.instance.getString(2131951896);
          ActionPopup popup = new ActionPopup(2, null, title, true);
          // One item per entry in AppSettings.valueProviders, labelled with the text its value
          // returns and handing the entry key to SettingsKeyAction.
          for (Map.Entry entry : (Set<Map.Entry>) ((Map) AppSettings.valueProviders.getValue()).entrySet()) {
            String key = (String) entry.getKey();
            ActionPopup.addItem(popup, (CharSequence) ((Z4.a_2) entry.getValue()).c(), null, null, false, false, null,
                null, null, null, null, null, false, null, null, null, false, new SettingsKeyAction(this, 4, key),
                65534);
          }
          popup.show(activity);
          break;
        }
      case 54:
        {
          new CategoryDialog(null, activity);
          break;
        }
      case 55:
        {
          // The Integer argument is passed to NumberInputDialog; when it is null, 17 is used.
          int digits = intent != null ? intent.intValue() : 17;
          new NumberInputDialog(digits, state).show();
          break;
        }
      case 56:
        {
          long delay = -1L;
          // Reopens the current channel with state.bread through PlayerActivity.play; exceptions
          // are logged rather than thrown.
          Runnable reopen = new Runnable() {
            @Override
            public final void run() {
              try {
                PlayerKeyHandler handler = PlayerKeyHandler.this;
                PlayerActivity host = handler.activity;
                HostContext context = handler.state;
                PlayerActivity.play(host, 0, null, context.channel, context.bread, 7, 0L, false, 96);
              } catch (Exception e) {
                AppGlobals.logError(e, null);
              }
            }
          };
          // delay is fixed at -1, so the runnable is posted to the main handler without delay.
          if (delay <= 0L) {
            ((Handler) AppGlobals.mainHandler.getValue()).post(reopen);
          } else {
            ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(reopen, delay);
          }
          break;
        }
      case 57:
        {
          check: {
            // The speed menu is offered only in the archive and only when the player is not a
            // VideoViewPlayer; every other case shows a message, which the labelled break skips.
            if (state.isArchive()) {
              ChannelList engine = activity.player;
              if (!(engine instanceof VideoViewPlayer)) {
                new PlaybackController(state).showSpeedMenu();
                break check;
              }
            }
            String message = NavigatorApplication.instance.getString(2131951994);
            DialogUtils.showMessage(activity, message, null);
          }
          break;
        }
      case 58:
        {
          long currentTimeMillis = System.currentTimeMillis();
          Long requestedAt = AppGlobals.timeOffset + currentTimeMillis;
          PendingOpen pending = new PendingOpen(2);
          // Ordinals 58 to 60 each store a pending action in BrowseFragment.pendingAction, stamped
          // with the adjusted time, and then finish the player.
          BrowseFragment.pendingAction = new N4.d_2<>(requestedAt, pending);
          state.activity.finish();
          break;
        }
      case 59:
        {
          long currentTimeMillis = System.currentTimeMillis();
          Long requestedAt = AppGlobals.timeOffset + currentTimeMillis;
          CallbackDispatcher2 pending = new CallbackDispatcher2(13);
          BrowseFragment.pendingAction = new N4.d_2<>(requestedAt, pending);
          state.activity.finish();
          break;
        }
      case 60:
        {
          long currentTimeMillis = System.currentTimeMillis();
          Long requestedAt = AppGlobals.timeOffset + currentTimeMillis;
          CallbackDispatcher2 pending = new CallbackDispatcher2(12);
          BrowseFragment.pendingAction = new N4.d_2<>(requestedAt, pending);
          state.activity.finish();
          break;
        }
      case 61:
        {
          // Ordinals 61 and 62 do what media next and previous do on key-down, but only on
          // catch-up channels.
          if (state.channel.catchupEnabled) {
            PlayerUtils.startTimeshift(state, activity);
          }
          break;
        }
      case 62:
        {
          if (state.channel.catchupEnabled) {
            PlayerUtils.restartPlayback(state, activity);
          }
          break;
        }
      case 63:
        {
          Scheduler.scheduleDefault(new RestartTask(state.activity, 3));
          break;
        }
      // Unlisted ordinals return false without touching the HUD.
      default:
        return false;
    }
    // Every case that did not return early ends here, showing or hiding the HUD according to
    // showHud.
    activity.setHudVisible(showHud);
    return true;
  }
}
