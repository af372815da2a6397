/*
 * Another ServiceConnector callback keyed by caseIndex. Cases 0 to 4 only redraw the editor with
 * showDialog(false), case 5 opens a service picker, and the default opens the password editor.
 */
package app.live.player;

import kotlin.Unit;
import java.util.Map;

import app.dialogs.ActionPopup;
import app.dialogs.SearchInputDialog;
import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.ServiceConnector;
import app.settings.SwitchTask;

/** Provider editor callbacks, picked by caseIndex. */
public final class SettingsCallback
  implements Z4.a_2
{
  public final int caseIndex;
  public final ServiceConnector owner;

  public SettingsCallback(ServiceConnector owner, int caseIndex)
  {
    super();
    this.caseIndex = caseIndex;
    this.owner = owner;
  }

  @Override
  public final Object c()
  {
    switch (caseIndex)
    {
      case 0: {
        owner.showDialog(false);
        return Unit.INSTANCE;
      }
      case 1: {
        owner.showDialog(false);
        return Unit.INSTANCE;
      }
      case 2: {
        owner.showDialog(false);
        return Unit.INSTANCE;
      }
      case 3: {
        owner.showDialog(false);
        return Unit.INSTANCE;
      }
      case 4: {
        owner.showDialog(false);
        return Unit.INSTANCE;
      }
      case 5: {
        ServiceConnector owner = this.owner;
        // The popup's own callback is case 3, which is a redraw.
        ActionPopup dialog = new ActionPopup(4, new SettingsCallback(owner, 3), "Select a service", false);
        // Adds one entry per map entry of owner.service.settings, labelled with its value, in the
        // map's iteration order. An empty map shows a popup with no entries.
        for (Map.Entry<String, String> server : owner.service.settings.entrySet())
        {
          // Each SwitchTask gets the owner, index 6 and its whole entry, so both the key and the
          // value reach it.
          ActionPopup.addItem(dialog, server.getValue(), null, null, false, false, null, null, null, null, null, null, false, null, null, null, false, new SwitchTask(owner, 6, server), 65534);
        }
        dialog.show(owner.activity);
        return Unit.INSTANCE;
      }
      default: {
        // Opens the password editor prefilled with config.password.
        SearchInputDialog editor = new SearchInputDialog(NavigatorApplication.instance.getString(2131952457), false, null, 14);
        ServiceConnector owner = this.owner;
        SearchInputDialog.setTexts(editor, owner.config.password, null, 2);
        // Cancelling runs case 1, which only redraws the editor.
        SettingsCallback cancel = new SettingsCallback(owner, 1);
        // ProviderSetter case 0 takes the entered text and writes it to config.password.
        ProviderSetter store = new ProviderSetter(owner, 0);
        editor.show(owner.activity, cancel, store);
        return Unit.INSTANCE;
      }
    }
  }
}
