package app.live.player;

import android.os.Handler;

import dialogs.MenuDialog;
import engine.PlayerEngine;
import media.MediaItem;
import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.PlayerUi;
import studio.daldefen.ottnavigator.VodPlayActivity;
import studio.daldefen.ottnavigator.VodPlayer;
import system.Threads;
import tracks.TrackLists;
import ui.DisplaySettings;
import util.MenuHelper;

/** Player actions, picked by caseIndex. */
public final class DialogAction
  implements Z4.a_2
{
  public final int caseIndex;
  public final VodPlayer host;

  public DialogAction(VodPlayer host, int caseIndex)
  {
    super();
    this.caseIndex = caseIndex;
    this.host = host;
  }

  @Override
  public final Object c()
  {
    VodPlayer host = this.host;
    switch (caseIndex)
    {
      // True only when an item exists and it has details.
      case 0: {
        PlayerUi.VodInfo info = host.playerUi.vodInfo;
        MediaItem item = info.item;
        return (item != null ? item.details : null) != null;
      }
      case 1: {
        // The delay is always -1, so the task is always posted on the main handler with no delay.
        long delay = Integer.valueOf(-1).longValue();
        FinishRunnable task = new FinishRunnable(host);
        if (delay <= 0L)
        {
          ((Handler) Threads.mainHandler.getValue()).post(task);
        }
        else
        {
          ((Handler) Threads.mainHandler.getValue()).postDelayed(task, delay);
        }
        return N4.j_2.a;
      }
      case 2: {
        MenuDialog menu = new MenuDialog(6, null, App.instance.getString(2131952403), false);
        // This entry opens the scale preset menu from ActionCallback case 2.
        MenuDialog.addItem(menu, App.instance.getString(2131952402), null, null, false, true, null, 1220, null, null, null, null, false, null, null, null, false, new ActionCallback(host, 2), 65454);
        // This entry opens the display settings panel from case 3.
        MenuDialog.addItem(menu, App.instance.getString(2131952107), null, null, false, true, null, 222, null, null, null, null, false, null, null, null, false, new DialogAction(host, 3), 65454);
        // The media entries get the title supplier (ActionCallback case 3) and the URL supplier
        // (case 4).
        MenuHelper.addMediaItems(menu, host.activity, new ActionCallback(host, 3), new DialogAction(host, 4));
        menu.show(host.activity);
        return N4.j_2.a;
      }
      case 3: {
        VodPlayActivity activity = host.activity;
        PlayerUi.OverlayControls controls = host.playerUi.controls;
        DisplaySettings.showPanel(activity, controls.anchorView, null);
        return N4.j_2.a;
      }
      case 4: {
        // Supplies the current URL to the media menu entries.
        return host.playerUi.vodInfo.url;
      }
      case 5: {
        PlayerEngine player = host.playerUi.player;
        // With no player yet, the action does nothing.
        if (player != null)
        {
          player.setPaused(!player.isPaused());
        }
        return N4.j_2.a;
      }
      // Builds the tracks menu. Each label shows the count of tracks of types 2, 1 and 3. The
      // counts are read once, when the menu is built, and do not update while it stays open.
      default: {
        PlayerUi ui = host.playerUi;
        MenuDialog menu = new MenuDialog(6, null, App.instance.getString(2131952224), false);
        MenuDialog.addItem(menu, App.instance.getString(2131952227) + " (" + TrackLists.listTracks(ui.player, ui.trackSelector, 2).size() + ")", null, null, false, false, null, 2328, null, null, null, null, false, null, null, null, false, new PlayerMenuAction(ui, 1), 65470);
        MenuDialog.addItem(menu, App.instance.getString(2131952225) + " (" + TrackLists.listTracks(ui.player, ui.trackSelector, 1).size() + ")", null, null, false, false, null, 1405, null, null, null, null, false, null, null, null, false, new PlayerMenuCommand(ui, 1), 65470);
        MenuDialog.addItem(menu, App.instance.getString(2131952226) + " (" + TrackLists.listTracks(ui.player, ui.trackSelector, 3).size() + ")", null, null, false, false, null, 873, null, null, null, null, false, null, null, null, false, new PlayerMenuAction(ui, 2), 65470);
        menu.show(ui.activity);
        return N4.j_2.a;
      }
    }
  }
}
