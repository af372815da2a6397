/*
 * A provider-editor callback. c() submits the ServiceConnector in case 0, redraws it with
 * showDialog(false) in cases 1 and 2, and otherwise opens the login editor.
 */
package app.live.player;

import kotlin.Unit;
import app.dialogs.SearchInputDialog;
import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.ServiceConnector;
import app.actions.SwitchLambda;

/** Provider editor callbacks, picked by caseIndex. */
public final class ServerActionCallback
  implements Z4.a_2
{
  public final int caseIndex;
  public final ServiceConnector owner;

  public ServerActionCallback(ServiceConnector owner, int caseIndex)
  {
    super();
    this.caseIndex = caseIndex;
    this.owner = owner;
  }

  @Override
  public final Object c()
  {
    // Negative indexes and indexes above 2 all open the login editor.
    switch (caseIndex)
    {
      case 0: {
        owner.submit();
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
      default: {
        // Default case: opens the login editor prefilled with config.username. SwitchLambda 24
        // stores the entered login; case 1 (cancel) only redraws the dialog.
        SearchInputDialog editor = new SearchInputDialog(NavigatorApplication.instance.getString(2131952455), false, null, 14);
        ServiceConnector owner = this.owner;
        SearchInputDialog.setTexts(editor, owner.config.username, null, 2);
        ServerActionCallback setter = new ServerActionCallback(owner, 1);
        SwitchLambda back = new SwitchLambda(24, owner);
        editor.show(owner.activity, setter, back);
        return Unit.INSTANCE;
      }
    }
  }
}
