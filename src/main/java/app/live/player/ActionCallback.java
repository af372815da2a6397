/*
 * Lets one Z4.a_2 class serve as several player-menu callbacks. c() switches on caseIndex, which
 * is set once in the constructor, and works on the OptionsMenu's VodPlayController. Some cases act
 * on the player UI and return Unit.INSTANCE. Others return a title, a label or a Boolean for a
 * menu entry to show.
 */
package app.live.player;

import kotlin.Unit;
import app.dialogs.ChannelInfoDialog2;
import app.dialogs.ActionPopup;
import app.dialogs.SearchDialog;
import app.dialogs.PlaybackSpeedAction;
import app.player.listeners.ScaleLayoutUtils;
import app.settings2.ScaleOptions;
import vod.parser.CatalogItem;
import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.OptionsMenu;
import studio.daldefen.ottnavigator.VodPlayController;

/** Player menu callbacks, picked by caseIndex. */
public final class ActionCallback
  implements Z4.a_2
{
  /**
   * Any value outside 0..6 runs the default case.
   */
  public final int caseIndex;
  public final OptionsMenu host;

  public ActionCallback(OptionsMenu host, int caseIndex)
  {
    super();
    this.caseIndex = caseIndex;
    this.host = host;
  }

  @Override
  public final Object c()
  {
    switch (caseIndex)
    {
      case 0: {
        OptionsMenu host = this.host;
        VodPlayController.VodInfo info = host.playerUi.vodInfo;
        CatalogItem item = info.item;
        // The config is null when the current VodInfo has no item.
        new ChannelInfoDialog2(info.item, item != null ? item.config : null, false).showDialog(host.activity);
        return Unit.INSTANCE;
      }
      case 1: {
        OptionsMenu host = this.host;
        new SearchDialog(host.activity, null, false, true, false, null, null, 118);
        return Unit.INSTANCE;
      }
      case 2: {
        final VodPlayController host = this.host.playerUi;
        ActionPopup dialog = new ActionPopup(6, null, NavigatorApplication.instance.getString(2131952402), false);
        for (int i = 0; i < 10; i++)
        {
          // Reads ten entries by position, so both arrays need at least ten elements; each item
          // captures its own scale value.
          final double scale = ScaleOptions.scaleValues[i];
          String label = ScaleOptions.scaleLabels[i];
          ActionPopup.addItem(dialog, label, null, null, false, false, null, null, null, null, null, null, false, null, null, null, false, new PlaybackSpeedAction(host, scale, 1), 65534);
        }
        dialog.show(host.activity);
        return Unit.INSTANCE;
      }
      case 3: {
        VodPlayController.VodInfo info = this.host.playerUi.vodInfo;
        return info.title;
      }
      case 4: {
        l2.V_2 player = this.host.playerUi.player;
        boolean visible = player == null || !player.l();
        // Uses string 2131952408 when there is no player or l() is false, and 2131952406
        // otherwise.
        final String result = visible ? NavigatorApplication.instance.getString(2131952408) : NavigatorApplication.instance.getString(2131952406);
        return result;
      }
      case 5: {
        l2.V_2 player = this.host.playerUi.player;
        // True exactly when case 4 picks 2131952406.
        return player != null && player.l();
      }
      case 6: {
        final String coefficient = ScaleLayoutUtils.getAspectRatioLabel(this.host.playerUi.resizeMode);
        final String title = NavigatorApplication.instance.getString(2131952546);
        return title + " (" + coefficient + ")";
      }
      default: {
        // Cycles the scale mode through 1..8.
        VodPlayController ui = this.host.playerUi;
        int next = ui.resizeMode + 1;
        // Example: mode 8 gives 9, which fails the test and becomes 1. applyVideoAspect runs after
        // the store, so it sees the new mode.
        ui.resizeMode = next <= 8 ? next : 1;
        ui.applyVideoAspect();
        return Unit.INSTANCE;
      }
    }
  }
}
