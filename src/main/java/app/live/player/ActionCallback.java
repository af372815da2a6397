package app.live.player;

import dialogs.InfoDialog;
import dialogs.MenuDialog;
import dialogs.PanelDialog;
import dialogs.ScaleAction;
import engine.PlayerEngine;
import format.ScaleNames;
import media.MediaItem;
import options.ScalePresets;
import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.PlayerUi;
import studio.daldefen.ottnavigator.VodPlayer;

/** Player menu callbacks, picked by caseIndex. */
public final class ActionCallback
  implements Z4.a_2
{
  public final int caseIndex;
  public final VodPlayer host;

  public ActionCallback(VodPlayer host, int caseIndex)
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
        VodPlayer host = this.host;
        PlayerUi.VodInfo info = host.playerUi.vodInfo;
        MediaItem item = info.item;
        // The item may be null; its details are then passed as null too.
        new InfoDialog(info.item, item != null ? item.details : null, false).show(host.activity);
        return N4.j_2.a;
      }
      case 1: {
        VodPlayer host = this.host;
        new PanelDialog(host.activity, null, false, true, false, null, null, 118);
        return N4.j_2.a;
      }
      case 2: {
        final PlayerUi host = this.host.playerUi;
        MenuDialog dialog = new MenuDialog(6, null, App.instance.getString(2131952402), false);
        // Reads exactly the first 10 presets, so ScalePresets.values and labels must each hold at
        // least 10 entries.
        for (int i = 0; i < 10; i++)
        {
          final double scale = ScalePresets.values[i];
          String label = ScalePresets.labels[i];
          MenuDialog.addItem(dialog, label, null, null, false, false, null, null, null, null, null, null, false, null, null, null, false, new ScaleAction(host, scale, 1), 65534);
        }
        dialog.show(host.activity);
        return N4.j_2.a;
      }
      case 3: {
        PlayerUi.VodInfo info = this.host.playerUi.vodInfo;
        return info.title;
      }
      case 4: {
        PlayerEngine player = this.host.playerUi.player;
        // A missing player counts as paused when choosing the label.
        boolean visible = player == null || player.isPaused();
        final String result = visible ? App.instance.getString(2131952408) : App.instance.getString(2131952406);
        return result;
      }
      case 5: {
        PlayerEngine player = this.host.playerUi.player;
        // This is the exact negation of the case 4 condition.
        return player != null && !player.isPaused();
      }
      case 6: {
        final String coefficient = ScaleNames.describe(this.host.playerUi.scaleMode);
        final String title = App.instance.getString(2131952546);
        return title + " (" + coefficient + ")";
      }
      default: {
        // Cycles the scale mode through 1..8.
        PlayerUi ui = this.host.playerUi;
        int next = ui.scaleMode + 1;
        // For example, 8 wraps to 1, and so does anything above 8. applyScaleMode must run after
        // this assignment so it sees the new mode.
        ui.scaleMode = next <= 8 ? next : 1;
        ui.applyScaleMode();
        return N4.j_2.a;
      }
    }
  }
}
