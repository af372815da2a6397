/*
 * A second multi-case Z4.a_2 callback on the OptionsMenu. c() switches on caseIndex to report
 * whether the item has a config, hand playback to an external player, or show the settings and
 * track popups. The entries of those popups call back into DialogAction and ActionCallback with
 * other indexes. Cases that only act return Unit.INSTANCE.
 */
package app.live.player;

import kotlin.Unit;
import android.os.Handler;

import app.dialogs.ActionPopup;
import app.provider.TrackSelector;
import vod.parser.CatalogItem;
import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.OptionsMenu;
import studio.daldefen.ottnavigator.VodPlayActivity;
import studio.daldefen.ottnavigator.VodPlayController;
import app.core.AppGlobals;
import app.actions.BrightnessHolder;
import app.settings.PlayerUtils;

/** Player actions, picked by caseIndex. */
public final class DialogAction
  implements Z4.a_2
{
  public final int caseIndex;
  public final OptionsMenu host;

  public DialogAction(OptionsMenu host, int caseIndex)
  {
    super();
    this.caseIndex = caseIndex;
    this.host = host;
  }

  @Override
  public final Object c()
  {
    OptionsMenu host = this.host;
    switch (caseIndex)
    {
      case 0: {
        VodPlayController.VodInfo info = host.playerUi.vodInfo;
        CatalogItem item = info.item;
        // True only when the current item exists and its config is non-null.
        return (item != null ? item.config : null) != null;
      }
      case 1: {
        long delay = Integer.valueOf(-1).longValue();
        FinishRunnable task = new FinishRunnable(host);
        // With the delay fixed at -1, the task is posted to the main handler to run as soon as
        // possible.
        if (delay <= 0L)
        {
          ((Handler) AppGlobals.mainHandler.getValue()).post(task);
        }
        else
        {
          ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(task, delay);
        }
        return Unit.INSTANCE;
      }
      case 2: {
        ActionPopup menu = new ActionPopup(6, null, NavigatorApplication.instance.getString(2131952403), false);
        // This entry's action is the list built by ActionCallback case 2; the next entry runs
        // DialogAction case 3, the brightness overlay.
        ActionPopup.addItem(menu, NavigatorApplication.instance.getString(2131952402), null, null, false, true, null, 1220, null, null, null, null, false, null, null, null, false, new ActionCallback(host, 2), 65454);
        ActionPopup.addItem(menu, NavigatorApplication.instance.getString(2131952107), null, null, false, true, null, 222, null, null, null, null, false, null, null, null, false, new DialogAction(host, 3), 65454);
        // ActionCallback case 3 and DialogAction case 4 go in as suppliers of the title and the
        // url.
        PlayerUtils.showChromecastDialog(menu, host.activity, new ActionCallback(host, 3), new DialogAction(host, 4));
        // The popup is shown only after every entry has been added.
        menu.show(host.activity);
        return Unit.INSTANCE;
      }
      case 3: {
        VodPlayActivity activity = host.activity;
        VodPlayController.PlayerViews controls = host.playerUi.views;
        BrightnessHolder.show(activity, controls.overlay, null);
        return Unit.INSTANCE;
      }
      case 4: {
        return host.playerUi.vodInfo.url;
      }
      case 5: {
        l2.V_2 player = host.playerUi.player;
        if (player != null)
        {
          // Passes the negation of l() to b(); with no player, nothing happens.
          player.b(!player.l());
        }
        return Unit.INSTANCE;
      }
      default: {
        VodPlayController ui = host.playerUi;
        ActionPopup menu = new ActionPopup(6, null, NavigatorApplication.instance.getString(2131952224), false);
        // Each label is the text plus the count TrackSelector returns for types 2, 1 and 3 in
        // turn, e.g. "<text> (3)" when three tracks of that type exist.
        ActionPopup.addItem(menu, NavigatorApplication.instance.getString(2131952227) + " (" + TrackSelector.getTracks(ui.player, ui.trackInfo, 2).size() + ")", null, null, false, false, null, 2328, null, null, null, null, false, null, null, null, false, new PlayerAction(ui, 1), 65470);
        ActionPopup.addItem(menu, NavigatorApplication.instance.getString(2131952225) + " (" + TrackSelector.getTracks(ui.player, ui.trackInfo, 1).size() + ")", null, null, false, false, null, 1405, null, null, null, null, false, null, null, null, false, new PlayerValueReader(ui, 1), 65470);
        ActionPopup.addItem(menu, NavigatorApplication.instance.getString(2131952226) + " (" + TrackSelector.getTracks(ui.player, ui.trackInfo, 3).size() + ")", null, null, false, false, null, 873, null, null, null, null, false, null, null, null, false, new PlayerAction(ui, 2), 65470);
        menu.show(ui.activity);
        return Unit.INSTANCE;
      }
    }
  }
}
